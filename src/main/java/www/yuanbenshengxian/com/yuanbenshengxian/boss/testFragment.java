package www.yuanbenshengxian.com.yuanbenshengxian.boss;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * A page that shows one static picture, given in the arguments: "img" (drawable id) and "title"
 * (the picture's description).
 */
public class testFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        Bundle args = getArguments();
        if (args != null) {
            img.setImageResource(args.getInt("img"));
            img.setContentDescription(args.getString("title"));
        }
        return view;
    }
}
