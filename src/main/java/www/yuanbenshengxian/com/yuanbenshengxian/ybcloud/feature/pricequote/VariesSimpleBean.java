/*
 * Holds one variety's quote fields as strings and carries them between components as a Parcelable.
 * The protected constructor reads the six strings in the same order that writeToParcel writes
 * them. CREATOR gives the platform access to that constructor when a parcel is unpacked, for
 * example when WholeMarketDetailAc reads its goodsList extra.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.os.Parcel;
import android.os.Parcelable;

public class VariesSimpleBean implements Parcelable {

    private String guid;
    private String breed;
    private String ave_price;
    private String dif_price;
    private String offer_date;
    private String rate;

    /**
     * The read order must match writeToParcel field for field. Reordering or adding a field on
     * only one side moves every later value into the wrong field.
     */
    protected VariesSimpleBean(Parcel in) {
        guid = in.readString();
        breed = in.readString();
        ave_price = in.readString();
        dif_price = in.readString();
        offer_date = in.readString();
        rate = in.readString();
    }


    public String getOffer_date() {
        return offer_date;
    }

    public void setOffer_date(String offer_date) {
        this.offer_date = offer_date;
    }

    /**
     * getId and setId read and write the guid field. WholeMarketDetailAc passes this value to each
     * detail fragment as the fragment's second argument.
     */
    public String getId() {
        return guid;
    }

    public void setId(String id) {
        this.guid = id;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getAve_price() {
        return ave_price;
    }

    public void setAve_price(String ave_price) {
        this.ave_price = ave_price;
    }

    public String getDif_price() {
        return dif_price;
    }

    public void setDif_price(String dif_price) {
        this.dif_price = dif_price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(guid);
        parcel.writeString(breed);
        parcel.writeString(ave_price);
        parcel.writeString(dif_price);
        parcel.writeString(offer_date);
        parcel.writeString(rate);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data contains no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<VariesSimpleBean> CREATOR = new Creator<VariesSimpleBean>() {
        @Override
        public VariesSimpleBean createFromParcel(Parcel in) {
            return new VariesSimpleBean(in);
        }

        @Override
        public VariesSimpleBean[] newArray(int size) {
            return new VariesSimpleBean[size];
        }
    };
}
