/*
 * Binds Aria download tasks to rows showing name, size, progress and an action button, and drives
 * the tasks from that button and a long-press delete dialog. mPositions maps each task's key, the
 * URL for a single download or the hash for a group, to its row index, and is rebuilt whenever a
 * row is removed. setProgress and updateState use it to replace one row in place. Button taps and
 * dialog choices go through cancel, stop, resume, reTry and start, which pick the Aria loader from
 * the task type.
 */
package com.app.zhust36ad1zy.adapter;

import static com.app.zhust36ad1zy.utils.DisplayUtils.dpToPx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownAdapter extends BaseAdapter<AbsEntity> {

  /**
   * Key to row index; tasks that are neither DownloadEntity nor DownloadGroupEntity all get the
   * empty key, so later ones overwrite earlier entries.
   */
  private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

  public DownAdapter(List<AbsEntity> mData) {
    // The list is cast to ArrayList, so the caller must pass one; the index records the list's
    // starting order.
    super((ArrayList) mData);
    int i = 0;
    for (AbsEntity datum : mData) {
      mPositions.put(getKey(datum), i);
      i++;
    }
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemDownBinding.class;
  }

  @Override
  public int getItemViewType(int position, AbsEntity item) {
    return 0;
  }

  @SuppressLint({"SetTextI18n", "NotifyDataSetChanged", "ResourceAsColor"})
  private void handleProgress(ViewBinding viewBinding, AbsEntity item) {
    final ItemDownBinding binding = (ItemDownBinding) viewBinding;
    int state = item.getState();
    String label = "重试";
    String title = "";
    // Button label follows the Aria task state
    if (state == IEntity.STATE_WAIT) title = "等待中";
    else if (state == IEntity.STATE_OTHER || state == IEntity.STATE_FAIL) title = label;
    else if (state == IEntity.STATE_STOP) title = "恢复";
    else if (state == IEntity.STATE_RUNNING || state == IEntity.STATE_PRE || state == IEntity.STATE_POST_PRE) title = "暂停";
    else if (state == IEntity.STATE_COMPLETE) {
      // A completed task shows 查看, hides the bar and asks the media scanner to index the file, or
      // the folder for a group; this happens on every bind of a completed row.
      label = "查看";
      title = label;
      binding.progressBar.setProgress(100);
      binding.progressBar.setVisibility(View.INVISIBLE);
      String path =
          isSimpleDownload(item)
              ? ((DownloadEntity) item).getFilePath()
              : ((DownloadGroupEntity) item).getDirPath();
      // context is cast to Activity here, so the adapter must be built with one; the callback
      // broadcasts the scanned URI.
      MediaScannerConnection.scanFile((Activity) context, new String[]{ path }, null, (scannedPath, uri) -> {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        context.sendBroadcast(intent);
      });
    }
    long len = item.getFileSize();
    long current = item.getCurrentProgress();
    // Example: 512 of 2048 bytes gives 512*100/2048 = 25; multiplying in long before dividing
    // keeps the fraction, and a zero size shows 0 instead of dividing by zero.
    int percent = len == 0 ? 0 : (int) (current * 100 / len);

    binding.button.setText(title);
    binding.progressBar.setProgress(percent);
	try{
		
		// getStr selects the icon: "音乐" and "视频" use padded, tinted built-in drawables, anything
		// else, or none, is loaded as an image source. Each branch resets padding and tint, because
		// rows are recycled.
		if("音乐".equals(item.getStr()))
		{
			binding.imageview1.setPadding(dpToPx(context, 14), dpToPx(context, 14), dpToPx(context, 14), dpToPx(context, 14));
			binding.iconCard.setCardBackgroundColor(ColorUtils.ThemeColorUtils.getThemeColor(context,R.attr.colorPrimary,R.color.accent));
			binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.BackgroundColor)));
			Glide.with(context)
				  .load(R.drawable.ic_down_music_black)
				  .into(binding.imageview1);
		}
		else if("视频".equals(item.getStr()))
		{
			binding.imageview1.setPadding(dpToPx(context, 14), dpToPx(context, 14), dpToPx(context, 14), dpToPx(context, 14));
			binding.iconCard.setCardBackgroundColor(ColorUtils.ThemeColorUtils.getThemeColor(context,R.attr.colorPrimary,R.color.accent));
			binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.BackgroundColor)));
			Glide.with(context)
				  .load(R.drawable.ic_down_video_black)
				  .into(binding.imageview1);
			
		}
		else{
			binding.imageview1.setPadding(dpToPx(context, 0), dpToPx(context, 0), dpToPx(context, 0), dpToPx(context, 0));
			binding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context,R.color.BackgroundColor));
			binding.imageview1.setImageTintList(null);
			Glide.with(context).load(item.getStr()).into(binding.imageview1);
	
		}
		
	}catch(Exception e1){
		// Any failure while setting the icon is only logged and binding continues.
		e1.printStackTrace();
	}
    // The state is read again at tap time, not the label drawn at bind: STATE_FAIL retries, while
    // STATE_OTHER, which also shows 重试, builds a new task through start; complete and other states
    // ignore the tap.
    binding.button.setOnClickListener(v -> {
      int itemState = item.getState();
      if (itemState == IEntity.STATE_STOP) resume(item);
      else if (itemState == IEntity.STATE_WAIT || itemState == IEntity.STATE_RUNNING || itemState == IEntity.STATE_PRE || itemState == IEntity.STATE_POST_PRE) stop(item);
      else if (itemState == IEntity.STATE_FAIL) reTry(item);
      else if (itemState == IEntity.STATE_OTHER) start(item);
    });
    String name = isSimpleDownload(item) ? ((DownloadEntity) item).getFileName() : ((DownloadGroupEntity) item).getAlias();
    binding.name.setText(name);
    // The completion date is set on every row but made visible only for finished tasks below.
    Date date = new Date(item.getCompleteTime());
    DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
	   binding.speed.setText(dateFormat.format(date));
    // Only the complete branch sets 查看, so this test selects finished tasks.
    if (title.equals("查看")) {
      binding.fileSize.setText(CommonUtil.formatFileSize(item.getFileSize()));
	   binding.speed.setVisibility(View.VISIBLE);
    } else {
      // Unfinished rows show downloaded over total; a negative current value prints as 0.
      binding.fileSize.setText(convertCurrentSize(current)+"/"+CommonUtil.formatFileSize(len));
      binding.progressBar.setVisibility(View.VISIBLE);
	  binding.speed.setVisibility(View.INVISIBLE);
    }
    // showDeleteDialog returns false, so the long press is not reported as consumed.
    binding.cardview.setOnLongClickListener(v -> showDeleteDialog(item, v));
    
  }

  /**
   * Any type other than the two download entities yields the empty string.
   */
  private String getKey(AbsEntity item) {
    String key = "";
    if (item instanceof DownloadEntity) key = ((DownloadEntity) item).getUrl();
    else if (item instanceof DownloadGroupEntity) key = ((DownloadGroupEntity) item).getGroupHash();
    return key;
  }

  /**
   * Returns the stored row index for an exact key match, or -1 when the key is absent.
   */
  private synchronized int indexItem(String key) {
    int index = -1;
    for (String v : mPositions.keySet()) {
      if (v.equals(key)) {
        index = mPositions.get(v);
        break;
      }
    }
    return index;
  }

  @Override
  public void onBindView(ViewBinding v, AbsEntity item, int p, int viewType, ArrayList<AbsEntity> data) {
    handleProgress(v, item);
  }

  public synchronized void setProgress(AbsEntity item) {
    int index = indexItem(item.getKey());
    // A key no longer listed, or an index beyond the list, is ignored.
    if (index == -1 || index >= data.size()) return;
    data.set(index, item);
    // The item is passed as the change payload for that single row.
    notifyItemChanged(index, item);
  }

  /**
   * Negative progress shows "0"; otherwise CommonUtil formats the byte count.
   */
  private String convertCurrentSize(long currentProgress){
	  final String sizeText;
		if(currentProgress<0){
			sizeText = "0";
		}
		else{
			sizeText=CommonUtil.formatFileSize(currentProgress);
		}
	  
		return sizeText;

	}
	
  @SuppressLint("NotifyDataSetChanged")
  public synchronized void updateState(AbsEntity item) {
    // A cancelled task leaves the list; every later row shifts up, so the whole index is rebuilt
    // from the current order and the list fully refreshed.
    if (item.getState() == IEntity.STATE_CANCEL) {
      data.remove(item);
      mPositions.clear();
      int i = 0;
      for (AbsEntity datum : data) {
        mPositions.put(getKey(datum), i);
        i++;
      }
      notifyDataSetChanged();
      return;
    }
    int index = indexItem(getKey(item));
    // States for tasks not in the index are dropped; otherwise the row is replaced and rebound.
    if (index == -1 || index >= data.size()) return;
    data.set(index, item);
    notifyItemChanged(index);
  }

  /**
   * Runs from the show listener because the dialog's buttons exist only once shown; with these
   * listeners a tap no longer closes the dialog by itself, so each handler dismisses it. Positive
   * keeps the file, negative removes it.
   */
  private void configureDialogButtons(final AlertDialog dialog, final AbsEntity item, DialogInterface dialogInterface) {
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> deleteTaskOnly(dialog, item, v));
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> deleteTaskAndFile(dialog, item, v));
  }

  private boolean showDeleteDialog(AbsEntity item,View v) {
    // Null listeners still make the builder create both buttons; the real handlers come from
    // configureDialogButtons.
    final AlertDialog dialog =
        new MaterialAlertDialogBuilder(context)
            .setPositiveButton("仅删除任务", null)
            .setNegativeButton("删除任务与文件", null)
            .create();
    dialog.setTitle("温馨提示");
    dialog.setMessage("确定要删除该任务吗？");
    dialog.setOnShowListener(dialogInterface -> configureDialogButtons(dialog, item, dialogInterface));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.show();
    return false;
  }

  /**
   * The row and its index entry go before Aria is asked to cancel, so the list drops the task even
   * when cancel skips it for id -1 or an unhandled type.
   */
  private void deleteTaskAndFile(AlertDialog dialog, AbsEntity item, View v) {
    dialog.dismiss();
    data.remove(item);
    // Later rows move up one: renumber the keys, as updateState does for a removed task.
    mPositions.clear();
    for (int i = 0; i < data.size(); i++) mPositions.put(getKey(data.get(i)), i);
	  notifyDataSetChanged();
    cancel(item, true);
  }

  private void deleteTaskOnly(AlertDialog dialog, AbsEntity item, View v) {
    dialog.dismiss();
    data.remove(item);
    mPositions.clear();
    for (int i = 0; i < data.size(); i++) mPositions.put(getKey(data.get(i)), i);
	  notifyDataSetChanged();
    // Same steps as deleteTaskAndFile, but false leaves the downloaded file in place.
    cancel(item, false);
  }

  /**
   * Tasks with id -1 have no Aria record and are skipped; removeFile says whether the file goes
   * too.
   */
  private void cancel(AbsEntity item, boolean removeFile) {
    if (item == null) return;
    if (item.getId() == -1) return;
    // Type 3 goes through loadFtp, 4 through loadFtpDir, 1 and 7 through load, 2 through
    // loadGroup; any other type makes no call.
    int taskType = item.getTaskType();
    if (taskType == 3) {
      Aria.download(context).loadFtp(item.getId()).ignoreCheckPermissions().cancel(removeFile);
    } else if (taskType == 4) {
      Aria.download(context).loadFtpDir(item.getId()).ignoreCheckPermissions().cancel(removeFile);
    } else if (taskType == 1 || taskType == 7) {
      Aria.download(context).load(item.getId()).ignoreCheckPermissions().cancel(removeFile);
    } else if (taskType == 2) {
      Aria.download(context).loadGroup(item.getId()).ignoreCheckPermissions().cancel(removeFile);
    }
  }

  /**
   * Same null and id checks as cancel; type 4 falls through with no call.
   */
  private void stop(AbsEntity item) {
    if (item == null) return;
    if (item.getId() == -1) return;
    int taskType = item.getTaskType();
    if (taskType == 3) {
      Aria.download(context).loadFtp(item.getId()).ignoreCheckPermissions().stop();
    } else if (taskType == 4) {
      ;
    } else if (taskType == 1 || taskType == 7) {
      Aria.download(context).load(item.getId()).ignoreCheckPermissions().stop();
    } else if (taskType == 2) {
      Aria.download(context).loadGroup(item.getId()).ignoreCheckPermissions().stop();
    }
  }

  /**
   * resume and reTry dispatch by type like cancel but without the null or id checks, so item must
   * be non-null.
   */
  private void resume(AbsEntity item) {
    int taskType = item.getTaskType();
    if (taskType == 3) {
      Aria.download(context).loadFtp(item.getId()).ignoreCheckPermissions().resume(true);
    } else if (taskType == 4) {
      Aria.download(context).loadFtpDir(item.getId()).ignoreCheckPermissions().resume(true);
    } else if (taskType == 1 || taskType == 7) {
      Aria.download(context).load(item.getId()).ignoreCheckPermissions().resume(true);
    } else if (taskType == 2) {
      Aria.download(context).loadGroup(item.getId()).ignoreCheckPermissions().resume(true);
    }
  }

  private void reTry(AbsEntity item) {
    int taskType = item.getTaskType();
    if (taskType == 3) {
      Aria.download(context).loadFtp(item.getId()).ignoreCheckPermissions().reTry();
    } else if (taskType == 4) {
      Aria.download(context).loadFtpDir(item.getId()).ignoreCheckPermissions().reTry();
    } else if (taskType == 1 || taskType == 7) {
      Aria.download(context).load(item.getId()).ignoreCheckPermissions().reTry();
    } else if (taskType == 2) {
      Aria.download(context).loadGroup(item.getId()).ignoreCheckPermissions().reTry();
    }
  }

  /**
   * Creates a new task from the entity's key, or from the group's URL list for type 2, instead of
   * loading by id; type 4 makes no call.
   */
  private void start(AbsEntity item) {
    int taskType = item.getTaskType();
    if (taskType == 3) {
      Aria.download(context).loadFtp(item.getKey()).ignoreCheckPermissions().create();
    } else if (taskType == 4) {
      ;
    } else if (taskType == 1 || taskType == 7) {
      Aria.download(context).load(item.getKey()).ignoreCheckPermissions().create();
    } else if (taskType == 2) {
      Aria.download(context).loadGroup(((DownloadGroupEntity) item).getUrls()).ignoreCheckPermissions().create();
    }
  }

  private boolean isSimpleDownload(AbsEntity entity) {
    return entity instanceof DownloadEntity;
  }
}
