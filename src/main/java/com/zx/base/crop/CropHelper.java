/*
 * Lets the user get a picture from the gallery (相册) or the camera (拍照), then shows a centred
 * square crop of it in the target ImageView. show() creates a new media-store entry in imageUri
 * and opens a chooser dialog whose click and cancel handlers receive this helper and the items.
 * onActivityResult later finds the bitmap and crops it. Set the target view before the result
 * arrives, and run show first, because the camera path reads imageUri.
 */
package com.zx.base.crop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.zx.liaochengfc.R;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 选择图片（相册或拍照），把选中的图片裁成正方形后放进目标ImageView。
 */
public class CropHelper {
	final Activity activity;
	/**
	 * Each show() call replaces it. The camera writes its picture here, and onActivityResult falls
	 * back to it when the result has no Uri.
	 */
	Uri imageUri;
	private ImageView target;

	public CropHelper(Activity activity) {
		this.activity = activity;
	}

	public void setImageView(ImageView view) {
		target = view;
	}

	/**
	 * Same as setImageView; both set the view that receives the crop.
	 */
	public void setTargetView(ImageView view) {
		setImageView(view);
	}

	public void pickImage() {
		show();
	}

	public void show() {
		// Every call inserts another empty row into the external images table and keeps its Uri.
		imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		ArrayList items = new ArrayList();
		items.add(item("相册", new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")));
		// The gallery choice accepts any image type. The camera is told to write into imageUri, so
		// its result may carry no data of its own.
		items.add(item("拍照", new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)));
		new AlertDialog.Builder(activity).setTitle("选择图片")
				.setAdapter(new ChooserAdapter(activity, items), new ItemClickListener(this, items))
				.setOnCancelListener(new CancelListener(this)).show();
	}

	private ChooserItem item(String title, Intent intent) {
		ChooserItem item = new ChooserItem();
		item.title = title;
		// Both choices use the same upload icon.
		item.icon = activity.getResources().getDrawable(R.drawable.icon_upload);
		item.intent = intent;
		return item;
	}

	/**
	 * 请求码2的结果：图片取自返回的"data"、返回的Uri或拍照时准备的imageUri。
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Nothing happens unless the request code is 2, the result is OK and a target has been
		// set.
		if (requestCode != 2 || resultCode != Activity.RESULT_OK || target == null)
			return;
		Bitmap bitmap = null;
		// A Bitmap in the "data" extra is used before any Uri.
		if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap)
			bitmap = (Bitmap) data.getExtras().get("data");
		else
			bitmap = decode(data != null && data.getData() != null ? data.getData() : imageUri);
		if (bitmap == null)
			return;
		// Centre crop to the shorter side. For a 400x300 picture, side is 300, x starts at
		// (400-300)/2 = 50 and y starts at 0.
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		target.setImageBitmap(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
				(bitmap.getHeight() - side) / 2, side, side));
	}

	/**
	 * Returns null for a null Uri and for any exception while opening or decoding. The stream is
	 * closed in finally once it is open.
	 */
	private Bitmap decode(Uri uri) {
		if (uri == null)
			return null;
		try {
			InputStream in = activity.getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
