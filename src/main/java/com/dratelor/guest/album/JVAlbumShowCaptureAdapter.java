/*
 * Backs the album grid with a list of maps whose "path" entry names each file. deleteMap records
 * checked positions and their paths: it is filled by checkbox clicks or selectAll, and cleared
 * when checkbox mode toggles or the list is replaced. Thumbnails are built by BitmapLoadTask on a
 * shared five-thread pool and cached by position in an LruMemoryCache. AsyncDrawable links an
 * ImageView to its pending task so stale loads can be cancelled. Subclasses change how a thumbnail
 * is made by overriding scaleImage.
 */
package com.dratelor.guest.album;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.person.view.CheckRelativeLayout;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JVAlbumShowCaptureAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Keys are positions in the current infos, so they lose meaning once the list changes;
	 * delFinish clears them.
	 */
	private HashMap<Integer, String> deleteMap;
	protected ArrayList<HashMap<String, Object>> infos;
	private boolean showCheckBox = false;
	private boolean isChecked;
	public boolean isVideo;
	private LayoutInflater inflater;
	private Context context;

	private LruMemoryCache lmc;

	/**
	 * The cache gets a quarter megabyte per megabyte of memory class; a memory class of 64 gives
	 * 64 × 262,144 = 16,777,216 bytes.
	 */
	private static final int LRUCACHE_MAXSIZE = 1024 * 256;
	protected final static float DEFAULT_SCALEIMAGE_SIZE = 200;

	private static final String TAG = "showCapture";

	private static final int LOAD_START = 0x01;
	private static final int LOAD_SUCCESS = 0x02;
	private static final int LOAD_FINISH = 0x03;

	private static final int LOAD_DEFAULT_THREAD = 0x05;
	private ExecutorService fixedExecutor = null;
	/**
	 * Static, so every adapter instance and both subclasses share the same five threads for the
	 * life of the process.
	 */
	private static final ExecutorService SHARED_EXECUTOR = Executors
			.newFixedThreadPool(LOAD_DEFAULT_THREAD);

	public JVAlbumShowCaptureAdapter(
			Context context,
			ArrayList<HashMap<String, Object>> infos) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		this.infos = infos;
		deleteMap = new HashMap<Integer, String>();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		int cacheSize = am.getMemoryClass() * LRUCACHE_MAXSIZE;
		lmc = new LruMemoryCache(cacheSize);
		fixedExecutor = SHARED_EXECUTOR;
	}

	/**
	 * Clears first so that passing false deselects everything; passing true maps every position to
	 * its path.
	 */
	public void selectAll(boolean isSelect) {
		deleteMap.clear();
		if (isSelect) {
			for (int i = 0; i < infos.size(); i++) {
				deleteMap.put(i, infos.get(i).get("path").toString());
			}
		}
		notifyDataSetChanged();
	}

	public boolean getCheckBoxState() {
		return showCheckBox;
	}

	protected HashMap<Integer, String> getDeleteMap() {
		return deleteMap;
	}

	/**
	 * Entering or leaving checkbox mode always discards the current selection.
	 */
	public void showCheckBox(boolean state) {
		showCheckBox = state;
		deleteMap.clear();
		notifyDataSetChanged();
	}

	/**
	 * Cached thumbnails are keyed by position, which shifts after a delete, so the cache is
	 * emptied along with the selection.
	 */
	public void delFinish(ArrayList<HashMap<String, Object>> list) {
		deleteMap.clear();
		lmc.clear();
		infos = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		if (infos == null) {
			return 0;
		}
		return infos.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Each row resets to the default image before the cache lookup, so a recycled view never keeps
	 * another item's thumbnail.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_showcapture, null);
			holder = new ViewHolder();
			holder.mCapture = (ImageView) convertView
					.findViewById(R.id.album_capture_capture);
			holder.mCheck = (CheckRelativeLayout) convertView
					.findViewById(R.id.album_capture_check);
			holder.mFlag = (ImageView) convertView
					.findViewById(R.id.album_video_flag);
			holder.mCheckFlag = (ImageView) convertView
					.findViewById(R.id.album_capture_check_flag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mCheck.setTag(position);
		// onPostExecute compares this tag with its task's position and drops results for a view
		// that now shows another item.
		holder.mCapture.setTag(Integer.valueOf(position));
		holder.mCapture.setImageDrawable(context.getResources().getDrawable(
				R.drawable.ic_album_default));

		if (isVideo) {
			holder.mFlag.setVisibility(View.VISIBLE);
		} else {
			holder.mFlag.setVisibility(View.GONE);
		}

		holder.mCheck.setOnClickListener(this);
		if (showCheckBox) {
			holder.mCheck.setVisibility(View.VISIBLE);
			if (deleteMap.containsKey(position)) {
				holder.mCheckFlag
						.setImageResource(R.drawable.ic_checkbox_pressed_border);
				holder.mCheck.setBackgroundColor(context.getResources()
						.getColor(R.color.white_alpha_30));
			} else {
				holder.mCheck.setBackgroundColor(context.getResources()
						.getColor(R.color.transparent));
				holder.mCheckFlag.setImageResource(0);
			}
		} else {
			holder.mCheck.setVisibility(View.GONE);
		}
		// The cache key is the position written as a string, matching the put in onPostExecute.
		if (lmc.get("" + position) != null) {
			holder.mCapture.setImageBitmap(lmc.get("" + position));
		} else {
			loadBitmap(position, holder.mCapture);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Toggles one overlay in place without notifyDataSetChanged, using the position that
		// getView stored in its tag; child 0 is the check-flag image.
		if (v.getId() == R.id.album_capture_check) {
			CheckRelativeLayout ivCheck = (CheckRelativeLayout) v;
			if (ivCheck.getVisibility() == View.VISIBLE) {
				ImageView childView = (ImageView) ivCheck.getChildAt(0);
				int position = (int) ivCheck.getTag();
				if (deleteMap.containsKey(position)) {
					childView.setImageResource(0);
					ivCheck.setBackgroundColor(context.getResources().getColor(
							R.color.transparent));
					deleteMap.remove(position);
				} else {
					childView
							.setImageResource(R.drawable.ic_checkbox_pressed_border);
					ivCheck.setBackgroundColor(context.getResources().getColor(
							R.color.white_alpha_30));
					deleteMap.put(position, infos.get(position).get("path").toString());
				}
			}
		}
	}

	/**
	 * The first decode reads only the size. The sample factor is the larger of height/200 and
	 * width/200, truncated, with a minimum of 1. A 1920×1080 image gives 5 and 9, so 9 is
	 * requested; an image under 200 px on both sides is decoded at full size.
	 */
	protected Bitmap scaleImage(String path) {
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		Bitmap realBitmap = BitmapFactory.decodeFile(path, option);

		// 计算实际放大倍数
		int heightRatio = (int) (option.outHeight / DEFAULT_SCALEIMAGE_SIZE);
		int widthRatio = (int) (option.outWidth / DEFAULT_SCALEIMAGE_SIZE);
		int inSampleSize = (heightRatio > widthRatio ? heightRatio : widthRatio);
		if (inSampleSize <= 0) {
			inSampleSize = 1;
		}
		option.inSampleSize = inSampleSize;
		option.inJustDecodeBounds = false;
		realBitmap = BitmapFactory.decodeFile(path, option);

		return realBitmap;
	}

	/**
	 * resId is the item position. The placeholder AsyncDrawable is set before the task runs so a
	 * later call for the same view can find and cancel it.
	 */
	public void loadBitmap(int resId, ImageView imageView) {
		if (cancelPotentialWork(resId, imageView)) {
			final BitmapLoadTask task = new BitmapLoadTask(imageView);
			final AsyncDrawable asyncDrawable = new AsyncDrawable(
					context.getResources(), BitmapFactory.decodeResource(
							context.getResources(), R.drawable.ic_album_default),
					task);
			imageView.setImageDrawable(asyncDrawable);
			task.executeOnExecutor(fixedExecutor, resId);
		}
	}

	// 取消旧的加载
	public static boolean cancelPotentialWork(int data, ImageView imageView) {
		// Returns false when the view's task is already loading this position, so no duplicate is
		// started; a task for another position is cancelled with interruption.
		final BitmapLoadTask bitmapWorkerTask = getBitmapLoadTask(imageView);

		if (bitmapWorkerTask != null) {
			final int bitmapData = bitmapWorkerTask.data;
			if (bitmapData != data) {
				// Cancel previous task
				bitmapWorkerTask.cancel(true);
			} else {
				// The same work is already in progress
				return false;
			}
		}
		// No task associated with the ImageView, or an existing task was
		// cancelled
		return true;
	}

	// 获取ImageView当前关联的加载任务
	public static BitmapLoadTask getBitmapLoadTask(ImageView imageView) {
		// Yields null when the view is null, its drawable is not an AsyncDrawable, or the weakly
		// held task has been collected.
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapLoadTask();
			}
		}
		return null;
	}

	private class ViewHolder {
		ImageView mCapture, mFlag;
		CheckRelativeLayout mCheck;
		ImageView mCheckFlag;
		boolean isChecked;
	}

	/**
	 * Holds the ImageView weakly so a pending load does not keep a discarded row alive; data is
	 * the position, set when the background run starts.
	 */
	private class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
		private final WeakReference<ImageView> imageViewWeakReference;
		private int data;
		private int width, height;

		public BitmapLoadTask(ImageView imageView) {
			imageViewWeakReference = new WeakReference<ImageView>(imageView);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			data = params[0];
			Bitmap bitmap = null;
			String path = null;
			// infos is read from the pool thread; if the lookup fails, for example after delFinish
			// swapped in a shorter list, no image is set.
			try {
				path = infos.get(data).get("path").toString();
			} catch (Exception e1) {
				e1.printStackTrace();
				return null;
			}
			if (!TextUtils.isEmpty(path)) {
				bitmap = scaleImage(path);
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A cancelled task does not reach here. A bitmap is shown and cached only while the
			// view is alive and still tagged with this task's position.
			if (imageViewWeakReference != null && bitmap != null) {
				final ImageView imageView = imageViewWeakReference.get();
				if (imageView != null) {
					if (imageView.getTag().equals(data)) {
						imageView.setImageBitmap(bitmap);
						lmc.put("" + data, bitmap);
					}
				}
			}
			super.onPostExecute(bitmap);
		}
	}

	/**
	 * Shows the placeholder bitmap while weakly pointing at the task that will replace it.
	 */
	static class AsyncDrawable extends BitmapDrawable {
		private final WeakReference<BitmapLoadTask> bitmapLoadTaskReference;

		public AsyncDrawable(Resources res, Bitmap bitmap,
				BitmapLoadTask bitmapLoadTask) {
			super(res, bitmap);
			bitmapLoadTaskReference = new WeakReference<BitmapLoadTask>(
					bitmapLoadTask);
		}

		public BitmapLoadTask getBitmapLoadTask() {
			return bitmapLoadTaskReference.get();
		}
	}
}
