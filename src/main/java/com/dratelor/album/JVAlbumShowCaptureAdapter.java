/*
 * Shows album items as a grid of thumbnails with an optional multi-select mode for picking items
 * to delete. getView fills each row from the infos list, using a per-adapter LRU bitmap cache
 * keyed by position, and otherwise starts a BitmapLoadTask on a thread pool shared by all
 * adapters. A task decodes a downscaled bitmap through scaleImage, which subclasses can override.
 * It shows and caches the result only if the target view still shows that position. Selections
 * live in deleteMap as position-to-path entries, which selectAll, onClick, showCheckBox and
 * delFinish all change.
 */
package com.dratelor.album;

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

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.CheckRelativeLayout;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 显示相册里面的图片
 * 
 * */
public class JVAlbumShowCaptureAdapter extends BaseAdapter implements
		View.OnClickListener {
	private static final int LRUCACHE_MAXSIZE = 256 * 1024; // LRUCACHE最大尺寸
	private static final int LOAD_DEFAULT_THREAD=5;
	/**
	 * Static, so every adapter instance queues its thumbnail loads on the same five threads.
	 */
	private static final ExecutorService LOAD_EXECUTOR = Executors.newFixedThreadPool(LOAD_DEFAULT_THREAD);
	private static final String TAG = "showCapture";
	/** 加载开始 **/
	private static final int LOAD_START = 1;
	/** 加载成功 **/
	private static final int LOAD_SUCCESS = 2;
	/** 加载结束 **/
	private static final int LOAD_FINISH = 3;

	private boolean isChecked;

	/**
	 * When true, getView shows the video marker icon on every row.
	 */
	public boolean isVideo;
	/** 缩放参考值 **/
	protected static final float DEFAULT_SCALEIMAGE_SIZE = 200.0f;

	private Context context;
	private LayoutInflater inflater;
	private ExecutorService fixedExecutor = null;
	private LruMemoryCache lmc;
	/**
	 * Each entry must carry a "path" value; selection, loading and onClick all read it with
	 * toString().
	 */
	protected ArrayList<HashMap<String, Object>> infos;
	/**
	 * Maps a row position to that item's path; the keys are positions, so they are only valid for
	 * the current list order.
	 */
	private HashMap<Integer,String> deleteMap;
	/*** check图显示与否 **/
	private boolean showCheckBox = false;

	/**
	 * 全选/全不选
	 * 
	 * @param b
	 */
	public void selectAll(boolean b) {
		// Clearing first means selectAll(false) leaves nothing selected, and selectAll(true) adds
		// every position 0..size-1 with its path.
		deleteMap.clear();
		if (b) {
			for (int i = 0; i < this.infos.size(); i++) {
				deleteMap.put(i, this.infos.get(i).get("path").toString());
			}
		}
		notifyDataSetChanged();
	}

	public boolean getCheckBoxState() {
		return showCheckBox;
	}

	protected HashMap<Integer,String> getDeleteMap() {
		return deleteMap;
	}

	/** 点击编辑按钮时选中图上有无小黑框 **/
	public void showCheckBox(boolean flag) {
		showCheckBox = flag;
		// Turning the check boxes on or off always drops any earlier selection.
		deleteMap.clear();
		notifyDataSetChanged();
	}

	/*** 清空缓存 **/
	public void delFinish(ArrayList<HashMap<String, Object>> infos) {
		deleteMap.clear();
		// The cache is keyed by position, so after the list changes the old entries would show the
		// wrong thumbnails; it is emptied along with the selection.
		lmc.clear();
		this.infos = infos;
		notifyDataSetChanged();
	}

	/**
	 * Each adapter owns its own bitmap cache and shares one pool of LOAD_DEFAULT_THREAD worker
	 * threads for loading thumbnails.
	 */
	public JVAlbumShowCaptureAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.infos = infos;
		deleteMap=new HashMap<Integer, String>();
		final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryClass is in megabytes, so the cache gets a quarter of the app heap in bytes:
		// with 64 MB, 262144 * 64 = 16777216 bytes.
		int cacheMemory = LRUCACHE_MAXSIZE * am.getMemoryClass();
		lmc = new LruMemoryCache(cacheMemory);
		fixedExecutor = LOAD_EXECUTOR;
	}

	@Override
	public int getCount() {
		if (infos == null) {
			return 0;
		} else {
			return infos.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_showcapture, null);
			holder = new ViewHolder();
			holder.mCapture = (ImageView) convertView
					.findViewById(R.id.album_capture_capture);
			holder.mCheck = ((CheckRelativeLayout) convertView
					.findViewById(R.id.album_capture_check));
			holder.mFlag = (ImageView) convertView
					.findViewById(R.id.album_video_flag);
			holder.mCheckFlag = (ImageView) convertView
					.findViewById(R.id.album_capture_check_flag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The position is stored as each view's tag: onClick reads it from mCheck, and
		// onPostExecute compares it on mCapture to detect a recycled view.
		holder.mCheck.setTag(position);
		holder.mCapture.setTag(position);
		// Reset to the placeholder first so a recycled row never shows the previous position's
		// image while loading.
		holder.mCapture.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_album_default));
		
		// 给录像文件添加标记
		if (this.isVideo) {
			holder.mFlag.setVisibility(View.VISIBLE);
		} else {
			holder.mFlag.setVisibility(View.GONE);
		}
		holder.mCheck.setOnClickListener(this);
		
		
		if (showCheckBox) {
			holder.mCheck.setVisibility(View.VISIBLE);
			// Check state is rebuilt from deleteMap on every bind, because recycled views keep
			// whatever look they had before.
			if (deleteMap.containsKey(position)) {
				holder.mCheckFlag
						.setImageResource(R.drawable.ic_checkbox_pressed_border);
				holder.mCheck.setBackgroundColor(context.getResources().getColor(
						R.color.white_alpha_30));
			} else {
				holder.mCheck.setBackgroundColor(context.getResources().getColor(
						R.color.transparent));
				holder.mCheckFlag.setImageResource(0);
			}

		} else {
			holder.mCheck.setVisibility(View.GONE);
		}
		
		// A cache hit is shown at once; a miss starts an asynchronous load.
		if(this.lmc.get("" + position) != null) {
			holder.mCapture.setImageBitmap(this.lmc.get("" + position));
		} else {
			loadBitmap(position, holder.mCapture);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.album_capture_check:
			// Clicks are ignored while the check overlay is hidden.
			if(((CheckRelativeLayout) v).getVisibility() != View.VISIBLE){
				return;
			}
			// Takes the check flag image to be the first child of the check layout.
			ImageView imageFlag = (ImageView) ((CheckRelativeLayout) v)
					.getChildAt(0);
			int pos = (Integer) ((CheckRelativeLayout) v).getTag();

			// Toggles the selection and updates the overlay directly, without a full
			// notifyDataSetChanged.
			if (deleteMap.containsKey(pos)) {
				imageFlag.setImageResource(0);
				((CheckRelativeLayout) v).setBackgroundColor(context.getResources()
						.getColor(R.color.transparent));
				deleteMap.remove(pos);
			} else {
				imageFlag
						.setImageResource(R.drawable.ic_checkbox_pressed_border);
				((CheckRelativeLayout) v).setBackgroundColor(context
						.getResources().getColor(R.color.white_alpha_30));
				deleteMap.put(pos, infos.get(pos).get("path").toString());
			}

			break;
		default:
			break;
		}
	}

	private class ViewHolder {
		ImageView mCapture;
		CheckRelativeLayout mCheck;
		boolean isChecked;
		ImageView mFlag;
		ImageView mCheckFlag;
	}
	
	/**
	 * 缩放大图
	 * 
	 * @param path
	 * @return
	 */
	protected Bitmap scaleImage(String path) {
		Bitmap bitmap = null;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight, so the size
		// can be read without loading the pixels.
		BitmapFactory.decodeFile(path, opts);

		// The sample size is the larger of height/200 and width/200: a 1920x1080 image gives
		// max(5, 9) = 9, which the decoder may round down to a power of two; images under 200
		// pixels on both sides give 0, which is raised to 1.
		int be1 = (int) (opts.outHeight / DEFAULT_SCALEIMAGE_SIZE);
		int be2 = (int) (opts.outWidth / DEFAULT_SCALEIMAGE_SIZE);

		int nBe = be1 > be2 ? be1 : be2;
		opts.inSampleSize = nBe > 0 ? nBe : 1;
		opts.inJustDecodeBounds = false;

		bitmap = BitmapFactory.decodeFile(path, opts);

		return bitmap;
	}
	
	
	  /**
     * 加载图片
     * @param index
     * @param imageView
     */
	public void loadBitmap(int index, ImageView imageView) {
		if (cancelPotentialWork(index, imageView)) {
			final BitmapLoadTask task = new BitmapLoadTask(imageView);
			// The placeholder is an AsyncDrawable holding the task, so getBitmapLoadTask can later
			// find the task bound to this view.
			final AsyncDrawable asyncDrawable = new AsyncDrawable(
					context.getResources(), BitmapFactory.decodeResource(
							context.getResources(), R.drawable.ic_album_default),
					task);
			imageView.setImageDrawable(asyncDrawable);
			task.executeOnExecutor(fixedExecutor,index);
		}
	}
	
	/**
	 * 取消之前的任务
	 * 
	 * @param index
	 * @param imageView
	 * @return
	 */
    public static boolean cancelPotentialWork(int index, ImageView imageView) {
		// Returns false when the view's current task already loads the same index, so no second
		// task is started; a task for a different index is cancelled and true lets the caller
		// start a new one.
		final BitmapLoadTask bitmapWorkerTask = getBitmapLoadTask(imageView);
		if (bitmapWorkerTask != null) {

			if (bitmapWorkerTask.data == index) {
				return false;
			} else {
				bitmapWorkerTask.cancel(true);
			}
		}
		return true;
	}

	private class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
		/**
		 * Held weakly so a pending task does not keep the view reachable.
		 */
		private final WeakReference<ImageView> imageViewWeakReference;
	    private int data;
	    private int width;
	    private int height;

		public BitmapLoadTask(ImageView imageView) {
			imageViewWeakReference = new WeakReference<ImageView>(imageView);

		}
		
		@Override
		protected Bitmap doInBackground(Integer... params) {
			data = params[0];
			String path="";
			try {
				// Any failure reading the entry, such as the list having shrunk, ends the task
				// with a null result.
				path = infos.get(data).get("path").toString();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			if (TextUtils.isEmpty(path)) {
				return null;
			}

			Bitmap bitmap = scaleImage(path);
			return bitmap;
		}
		
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (imageViewWeakReference != null && bitmap != null) {
				final ImageView imageView = imageViewWeakReference.get();
				// Compares the view's position tag with the loaded index; if the view was recycled
				// for another row, the bitmap is dropped and not cached.
				if (imageView != null && imageView.getTag().equals(data)) {
					imageView.setImageBitmap(bitmap);
					lmc.put("" + this.data, bitmap);
				}
			}
			super.onPostExecute(bitmap);
		}
		
	}

	static class AsyncDrawable extends BitmapDrawable {
		/**
		 * Weak, so the drawable does not keep a finished or cancelled task alive.
		 */
		private final WeakReference<BitmapLoadTask> bitmapLoadTaskReference;

		public AsyncDrawable(Resources resources, Bitmap bitmap,
				BitmapLoadTask bitmapLoadTask) {
			super(resources, bitmap);
			bitmapLoadTaskReference = new WeakReference<BitmapLoadTask>(
					bitmapLoadTask);
		}

		public BitmapLoadTask getBitmapLoadTask() {
			return bitmapLoadTaskReference.get();
		}
	}
	
	/**
	 * 获得加载任务
	 * 
	 * @param imageView
	 * @return
	 */
	public static BitmapLoadTask getBitmapLoadTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			// Only views showing an AsyncDrawable placeholder have a task to return; any other
			// drawable yields null.
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapLoadTask();
			}
		}
		return null;
	}
}
