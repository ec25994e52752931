package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BitmapCache;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Bimp;

/**
 * Photo grid of a purchase record: one square cell per picture in Bimp.tempSelectBitmap (a
 * thumbnail of the chosen file at the same index of files), and when editable one more
 * cell with the add icon, while fewer than MAX_PICS are chosen. The screen opens the picker when
 * that cell (position == Bimp.tempSelectBitmap.size()) is tapped. Call update() after the pictures
 * change. (The screens clear the shared BitmapCache themselves; the grid keeps its own
 * thumbnails until update().)
 */
public class GridAdapter extends BaseAdapter {

    /** The pickers let the user choose at most 3 pictures. */
    private static final int MAX_PICS = 3;

    private final Context context;
    private final ArrayList<File> files;
    private final boolean editable;
    private final Map<String, Bitmap> thumbnails = new HashMap<>();

    public GridAdapter(Context context, BitmapCache bitmapCache, ArrayList<File> files, boolean editable) {
        this.context = context;
        this.files = files;
        this.editable = editable;
    }

    /** Redraws the grid from the current pictures. */
    public void update() {
        thumbnails.clear();
        notifyDataSetChanged();
    }

    private boolean showsAddCell() {
        return editable && Bimp.tempSelectBitmap.size() < MAX_PICS;
    }

    @Override
    public int getCount() {
        return Bimp.tempSelectBitmap.size() + (showsAddCell() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < Bimp.tempSelectBitmap.size() ? Bimp.tempSelectBitmap.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0
                ? ((GridView) parent).getColumnWidth() : AbsListView.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < Bimp.tempSelectBitmap.size()) {
            imageView.setImageBitmap(bitmapAt(position));
        } else {
            imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        }
        return imageView;
    }

    private Bitmap bitmapAt(int position) {
        if (position >= files.size()) {
            return null;
        }
        String path = files.get(position).getAbsolutePath();
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap == null) {
            try {
                bitmap = Bimp.revitionImageSize(path);
                thumbnails.put(path, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
