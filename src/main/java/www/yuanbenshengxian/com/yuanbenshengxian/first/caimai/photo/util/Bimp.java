/*
 * Keeps a shared static list of selected images and decodes an image file at a power-of-two
 * reduced size so that neither side goes over 300 pixels.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.ImageItem;

public class Bimp {
	public static int max = 0;
	
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();	

	//按比例压缩图片
	public static Bitmap revitionImageSize(String path) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions, and this stream is then closed, so a second
		// stream is opened below for the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();

		// Finds the smallest shift that brings both sides to 300 or less; a 1200x800 image stops
		// at i = 2, giving inSampleSize 4 and about 300x200.
		int i = 0;
		while (true) {
			if ((options.outWidth >> i <= 300) && (options.outHeight >> i <= 300)) {
				break;
			}
			i += 1;
		}	
		BufferedInputStream in2 = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = (int) Math.pow(2.0D, i);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(in2, null, options);
		in2.close();

		return bitmap;
	}
	
	/**
	 * Recycles each selected item's bitmap but leaves the items in the list.
	 */
	public static void recycleAll() {
		for (int x = 0; x < tempSelectBitmap.size(); x++) {
			tempSelectBitmap.get(x).getBitmap().recycle();
		}
	}
}
