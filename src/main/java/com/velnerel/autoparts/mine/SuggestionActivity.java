/*
 * Collects user feedback made of a chosen type, a text description and images. Types come from the
 * presenter and are drawn as a row of tappable chips; selectedIndex tracks the highlighted one and
 * indexes both the chip container and feedBackTypes. imagePaths is shared with ImageAddLayout and
 * always ends with a "#" placeholder, and camera and gallery results are merged around it before
 * the layout is refreshed. Submitting builds a CreateFeedBackRequest from the selected type and
 * the text.
 */
package com.velnerel.autoparts.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.request.CreateFeedBackRequest;
import com.velnerel.autoparts.mine.center.FeedBackPresenter;
import com.velnerel.autoparts.mine.dialog.ChosePhotoSelectDialog;
import com.velnerel.autoparts.permission.PermissionCallback;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.pic.widget.ImageAddLayout;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 意见反馈
 */
public class SuggestionActivity extends FeedBackPresenter {

  @BindView(R.id.xtb)
  XToolbar xtb;
  @BindView(R.id.et)
  EditText et;
  @BindView(R.id.ial)
  ImageAddLayout ial;
  @BindView(R.id.aull)
  AutoNewLineLayout aull;
  @BindView(R.id.tv_ok)
  TextView tvOk;

  /**
   * Target of the current camera capture. It is kept here because onActivityResult needs the same
   * path to scan the file and add it to the list.
   */
  private File photoFile;
  /**
   * Starts at 0, so the first chip drawn is highlighted, and a submit without any tap uses the
   * first type.
   */
  private int selectedIndex = 0;

  private View createTypeView(final int index, String title) {

    // Fits three chips per row: the screen width minus four 15dp gaps, split three ways. For
    // example, at 1080px wide and 3px per dp, 15dp is 45px, so (1080 - 180) / 3 = 300px per chip.
    // The dpToPx(...) * 4 product is computed before the subtraction.
    int width = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(SuggestionActivity.this, 15.0F)
        * 4) / 3;
    ViewGroup.MarginLayoutParams marginLayoutParams =
        new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    marginLayoutParams.topMargin = DisplayUtils.dpToPx(SuggestionActivity.this, 15.0F);
    marginLayoutParams.leftMargin = DisplayUtils.dpToPx(SuggestionActivity.this, 15.0F);
    TextView textView = new TextView(this);
    textView.setText(title);
    textView.setGravity(Gravity.CENTER);
    textView.setLayoutParams(marginLayoutParams);
    textView.setSingleLine();
    if (index == selectedIndex) {
      textView.setTextColor(getResources().getColor(R.color.red));
      textView.setBackgroundResource(R.drawable.bg_item_weak_solid_red);
    } else {
      textView.setTextColor(getResources().getColor(R.color.text_black));
      textView.setBackgroundResource(R.drawable.bg_item_gray_oval);
    }
    textView.setPadding(DisplayUtils.dpToPx(SuggestionActivity.this, 15.0F),
        DisplayUtils.dpToPx(SuggestionActivity.this, 8.0F),
        DisplayUtils.dpToPx(SuggestionActivity.this, 15.0F),
        DisplayUtils.dpToPx(SuggestionActivity.this, 8.0F));
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectType(index);
      }
    });
    return textView;
  }

  private void selectType(int index) {
    // Relies on chip i being child i of aull, which holds because onFeedBackTypesLoaded adds the
    // chips in feedBackTypes order. The old chip is reset before selectedIndex moves.
    TextView textView = (TextView) aull.getChildAt(selectedIndex);
    textView.setTextColor(getResources().getColor(R.color.text_black));
    textView.setBackgroundResource(R.drawable.bg_item_gray_oval);
    selectedIndex = index;
    textView = (TextView) aull.getChildAt(selectedIndex);
    textView.setTextColor(getResources().getColor(R.color.red));
    textView.setBackgroundResource(R.drawable.bg_item_weak_solid_red);
  }

  private void requestPhotoPermission(final PermissionCallback callback) {
    String[] permissions = new String[] {
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
      @Override
      public void onAllGranted() {
        callback.onResult(true);
      }

      @Override
      public void onDenied(String failMsg) {
        // Checks each permission again so the toast names exactly the one still missing. The
        // callback always gets false afterwards, even if no toast was shown.
        boolean permissionMediaGet =
            PermissionManager.getInstance().hasPermission(SuggestionActivity.this,
                Manifest.permission.CAMERA);
        boolean permissionStorageGet =
            PermissionManager.getInstance().hasPermission(SuggestionActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!permissionMediaGet && !permissionStorageGet) {
          String content = "请打开存储和相机权限";
          ToastUtils.show(content);
        } else if (!permissionMediaGet) {
          String content = "请打开相机权限";
          ToastUtils.show(content);
        } else if (!permissionStorageGet) {
          String content = "请打开存储权限";
          ToastUtils.show(content);
        }
        callback.onResult(false);
      }
    });
  }

  private boolean isTextScrollable(EditText editText) {
    int scrollY = editText.getScrollY();
    // Overflow height is the laid-out text height minus the space inside the top and bottom
    // compound padding. For example, a 600px layout in a 300px view with 20px padding on each side
    // gives 600 - 260 = 340.
    int canScroll =
        editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop()
            - editText.getCompoundPaddingBottom());
    if (canScroll == 0) {
      return false;
    } else {
      // With 340 of overflow, scrollY 0 gives 0 < 339 and returns true. Short text gives a
      // negative overflow and returns false at scrollY 0.
      return (scrollY > 0 || scrollY < canScroll - 1);
    }
  }

  private void initViews() {
    xtb.setTitle("意见反馈");
    et.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.et) {
          if (isTextScrollable(et)) {
            // Keeps the parent from taking the gesture while the text itself can scroll, and hands
            // it back when the finger lifts. Returning false below still lets the EditText handle
            // the touch.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
              v.getParent().requestDisallowInterceptTouchEvent(false);
            }
          }
        }
        return false;
      }
    });
    // The "#" entry stays last in imagePaths. openGallery removes it, and the result handlers
    // either insert before it or put it back.
    imagePaths.add("#");
    ial.setListener(new ImageAddLayout.OnAddClickListener() {
      @Override
      public void onAddClick() {
        ChosePhotoSelectDialog chosePhotoSelectDialog =
            new ChosePhotoSelectDialog(SuggestionActivity.this,
                new ChosePhotoSelectDialog.PhotoSelectListener() {
                  @Override
                  public void onOptionSelected(int option) {
                    // Option 0 opens the camera and option 1 the gallery, each only after both
                    // camera and storage permissions are granted. Any other value does nothing.
                    switch (option) {
                      case 0:
                        requestPhotoPermission(new PermissionCallback() {
                          @Override
                          public void onResult(boolean isPermiss) {
                            if (isPermiss) {
                              openCamera();
                            }
                          }
                        });
                        break;
                      case 1:
                        requestPhotoPermission(new PermissionCallback() {
                          @Override
                          public void onResult(boolean isPermiss) {
                            if (isPermiss) {
                              openGallery();
                            }
                          }
                        });
                        break;
                      default:
                        break;
                    }
                  }
                });
        chosePhotoSelectDialog.show();
      }
    });
    ial.setData(imagePaths);
  }

  private void openCamera() {
    String cameraPhotoPath =
        Environment.getExternalStorageDirectory() + "/autoparts/";
    File parentFile = new File(cameraPhotoPath);
    if (!(parentFile.exists())) {     //先判断父File对象是否存在，不存在的话，咱们新建存到本地
      parentFile.mkdirs();
    }
    // The file is named by the current time in milliseconds, so each capture gets a new path.
    photoFile = new File(cameraPhotoPath + System.currentTimeMillis() + ".jpg");
    Uri photoURI;//图片所存放的地方
    String authority = getPackageName() + ".provider";
    // Above API 23, a content URI from FileProvider is used instead of a file URI. Its authority
    // is the package name plus ".provider" and must match the app's declared provider.
    if (Build.VERSION.SDK_INT > 23) {
      //兼容7.0项目，因为7.0 不能直接访问file
      photoURI = FileProvider.getUriForFile(this, authority, photoFile);
    } else {
      photoURI = Uri.fromFile(photoFile);
    }
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
    startActivityForResult(takePictureIntent, 100);
  }

  private void openGallery() {
    Intent intent = new Intent(this, PicSelectActivity.class);
    intent.putExtra("count", 4);
    // Drops the trailing "#" so the picker gets only real paths. onActivityResult adds it back
    // when the picker returns paths or is cancelled.
    imagePaths.remove(imagePaths.size() - 1);
    intent.putExtra("list", (Serializable) imagePaths);
    startActivityForResult(intent, 101);
  }

  @Override
  public void onFeedBackTypesLoaded() {
    // Builds one chip per type, with chip i matching feedBackTypes i, then enables submit; this
    // class enables it nowhere else.
    for (int i = 0; i < feedBackTypes.size(); i++) {
      aull.addView(createTypeView(i, feedBackTypes.get(i).getTitle()));
    }
    tvOk.setEnabled(true);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    hideCurrentSoftInput();
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 100:
          sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
              Uri.fromFile(photoFile)));
          // Inserts before the trailing placeholder, so ["a", "#"] becomes ["a", photo, "#"]. The
          // broadcast above asks the media scanner to index the new file.
          imagePaths.add(imagePaths.size() - 1, photoFile.getAbsolutePath());
          break;
        case 101:
          List<String> ss = (List<String>) data.getSerializableExtra("list");
          if (ss != null) {
            // The picker returns the full selection, so it replaces the list instead of adding to
            // it, and the placeholder is added back last.
            imagePaths.clear();
            imagePaths.addAll(ss);
          }
          imagePaths.add("#");
          break;
        default:
          // Unknown request codes return before ial.setData, leaving the image layout untouched.
          return;
      }
      ial.setData(imagePaths);
    } else {
      switch (requestCode) {
        case 100:
          break;
        case 101:
          // A cancelled picker returns nothing, so only the placeholder removed in openGallery is
          // restored. The list is not passed to ial here.
          imagePaths.add("#");
          break;
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
      photoFile = new File(savedInstanceState.getString("photoFile"));
    }
    setContentView(R.layout.activity_suggestion);
    // Views must be bound before initViews uses them. Types load after the views exist, since
    // onFeedBackTypesLoaded adds chips to aull.
    ButterKnife.bind(this);
    initViews();
    loadFeedBackTypes();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (photoFile != null) {
      outState.putString("photoFile", photoFile.getAbsolutePath());
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Passes the results to the same PermissionManager singleton that requestPhotoPermission goes
    // through.
    PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
  }

  @OnClick({
      R.id.tv_ok
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_ok:
        // An empty description stops here with a prompt; text made only of spaces still passes.
        if (et.getText().toString().length() == 0) {
          ToastUtils.show("请输入问题描述");
          return;
        }
        CreateFeedBackRequest request = new CreateFeedBackRequest();
        // selectedIndex picks both the id and the title that are sent, so feedBackTypes must not
        // be empty here.
        request.setType(feedBackTypes.get(selectedIndex).getId());
        request.setTitle(feedBackTypes.get(selectedIndex).getTitle());
        request.setContent(et.getText().toString());
        submitFeedBack(request);
        finish();
        ToastUtils.show("反馈成功");
        Map<String, String> paramsMap = new HashMap<>();
        // The tracked content is the type title and the description joined by a full-width colon.
        paramsMap.put("content",
            feedBackTypes.get(selectedIndex).getTitle() + "：" + et.getText().toString());
        AppUtils.trackEvent(SuggestionActivity.this, AppState.feedback, paramsMap);
        break;
    }
  }
}
