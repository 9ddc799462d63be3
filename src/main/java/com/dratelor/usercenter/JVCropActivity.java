/*
 * Loads a picture into a ClipImageLayout for the user to crop, either decoded from a content Uri
 * or taken from a Bitmap extra. Large Uri images are first shrunk so their longer side is 400
 * pixels. Confirming clips the visible region, rescales it so its shorter side becomes 160 pixels,
 * and returns it in the result Intent under the key bitmap. Closing finishes without setting a
 * result.
 */
package com.dratelor.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.view.zoomimagelayout.ClipImageLayout;

import java.io.IOException;

/**
 * @ClassName: JVCropActivity
 * @Description: 变更头像裁剪放大
 * 
 */

@SuppressLint("NewApi")
public class JVCropActivity extends Activity implements View.OnClickListener {

	private ClipImageLayout clipImageLayout;
	private ImageButton mClose;
	private ImageButton mSure;
	/**
	 * Target length of the shorter side of the returned crop; both values are 160, so scaleImage
	 * always yields a 160-pixel short edge.
	 */
	public static final float BITMAP_OUT_WIDTH = 160;
	public static final float BITMAP_OUT_HEIGHT = 160;
	// 最大默认的值
	protected static final int DEFAULT_SCALEIMAGE_SIZE = 400;

	private Uri mUri;
	private Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_crop);

		clipImageLayout = (ClipImageLayout) findViewById(R.id.crop_activity);
		mClose = (ImageButton) findViewById(R.id.crop_close);
		mSure = (ImageButton) findViewById(R.id.crop_sure);
		mClose.setOnClickListener(this);
		mSure.setOnClickListener(this);

		mUri = getIntent().getParcelableExtra("uri");
		mBitmap = getIntent().getParcelableExtra("bitmap");

		// The Uri extra takes precedence; the bitmap extra is used only when no Uri was given.
		if (mUri != null) {
			MyLog.e(getLocalClassName(), "uri = " + mUri);

			try {
				Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(
						this.getContentResolver(), mUri);
				if (originalBitmap == null) {
					throw new IOException("Unable to decode image: " + mUri);
				}
				if (originalBitmap.getHeight() > DEFAULT_SCALEIMAGE_SIZE
						|| originalBitmap.getWidth() > DEFAULT_SCALEIMAGE_SIZE) {
					// Aspect ratio is kept: a 1200x800 image becomes 400 wide and 800/1200*400 =
					// 266 tall, with the float result truncated.
					if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
						int imageWidth = DEFAULT_SCALEIMAGE_SIZE;
						originalBitmap = Bitmap.createScaledBitmap(
								originalBitmap,
								imageWidth,
								(int) ((float) originalBitmap.getHeight()
										/ (float) originalBitmap.getWidth()
										* ((float) imageWidth)), true);
					} else {
						int imageHeight = DEFAULT_SCALEIMAGE_SIZE;

						originalBitmap = Bitmap.createScaledBitmap(
								originalBitmap,
								(int) ((float) originalBitmap.getWidth()
										/ (float) originalBitmap.getHeight()
										* ((float) imageHeight)), imageHeight,
								true);
					}
				}
				clipImageLayout.setZoomBitmap(originalBitmap);
			} catch (IOException e) {
				e.printStackTrace();
				finish();
			}

		} else if (mBitmap != null) {
			clipImageLayout.setZoomBitmap(mBitmap);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.crop_close) {
			finish();
		} else if (id == R.id.crop_sure) {
			Intent intent = new Intent();

			Bitmap b = clipImageLayout.clip();
			intent.putExtra("bitmap", scaleImage(b));
			setResult(Activity.RESULT_OK, intent);
			
			finish();
		}
	}

	@SuppressLint("NewApi")
	protected Bitmap scaleImage(Bitmap image) {
		int w = image.getWidth();
		int h = image.getHeight();
		float scale;
		// The shorter side is scaled to 160 and the longer one follows by the same factor, so a
		// 320x240 crop uses scale 160/240 and comes out about 213x160.
		if (w > h) {
			scale = BITMAP_OUT_HEIGHT / h;
		} else {
			scale = BITMAP_OUT_WIDTH / w;
		}

		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap resizeBmp = Bitmap.createBitmap(image, 0, 0, w, h, matrix, true);
		return resizeBmp;
	}

	private void setScaleImage(Uri path) {
		// 进行图片的缩放显示处理
		String picturePath = path.getPath();
		// 1、先取出图片的宽高
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(picturePath, op);
		// 2、计算缩放的比例
		int w = (int) (op.outHeight / DEFAULT_SCALEIMAGE_SIZE);
		int h = (int) (op.outWidth / DEFAULT_SCALEIMAGE_SIZE);
		int comparSize = 0;

		if (w <= h) {
			comparSize = h;
		} else {
			comparSize = w;
		}
		if (comparSize <= 0) {
			comparSize = 1;
		}
		// Images under 800 pixels on both sides give a ratio of at most 1 and are handed over by
		// path without reduction; larger ones are decoded with inSampleSize set to the ratio.
		if (comparSize <= 1) {
			clipImageLayout.setZoomBitmap(path);
		} else {
			// 根据计算的比例进行缩放
			op.inSampleSize = comparSize;
			op.inJustDecodeBounds = false;
			Bitmap zoomBmp = BitmapFactory.decodeFile(picturePath, op);
			clipImageLayout.setZoomBitmap(zoomBmp);
		}
	}

}
