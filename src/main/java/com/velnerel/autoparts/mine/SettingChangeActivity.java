/*
 * Edits one field of the current user's profile, chosen by the integer "type" intent extra: 0
 * company name, 1 display name, 2 password, 3 QQ, 4 WeChat. onCreate binds the views, reads type
 * and calls initViews. initViews adapts the first input or reveals the extra password inputs,
 * attaches clear-button watchers and wires the toolbar's save action to submitChange. submitChange
 * passes the text to the inherited update methods. The results come back through onInfoSaved or
 * onPasswordResult, which leave the screen on success or show a toast.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.center.ContactPresenter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ToastUtils;

public class SettingChangeActivity extends ContactPresenter {

  /**
   * Read once in onCreate and -1 when the extra is missing. -1 matches no case in initViews or
   * submitChange, so the field then gets no preset and saving does nothing.
   */
  private int type;
  @BindView(R.id.xtb) XToolbar xtb;
  @BindView(R.id.et0) EditText et0;
  @BindView(R.id.iv_clear0) ImageView ivClear0;
  @BindView(R.id.et1) EditText et1;
  @BindView(R.id.iv_clear1) ImageView ivClear1;
  @BindView(R.id.et2) EditText et2;
  @BindView(R.id.iv_clear2) ImageView ivClear2;
  @BindView(R.id.fl_item0) FrameLayout flItem0;
  @BindView(R.id.fl_item1) FrameLayout flItem1;
  @BindView(R.id.fl_item2) FrameLayout flItem2;
  @BindView(R.id.v_line) View vLine;

  /**
   * Result for the non-password updates. Success closes the screen; failure keeps the user's input
   * on screen and shows a fixed toast.
   */
  @Override
  public void onInfoSaved(boolean saved) {
    if (saved) {
      finish();
    } else {
      ToastUtils.show("更新失败");
    }
  }

  /**
   * Password result. Success shows a confirmation toast and leaves via onBackPressed; failure
   * shows the message passed in rather than a fixed text.
   */
  @Override
  public void onPasswordResult(boolean success, String message) {
    if (success) {
      ToastUtils.show("密码更新成功");
      onBackPressed();
    } else {
      ToastUtils.show(message);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Runs on every touch event before any child view sees it, so any tap, even on another field,
    // first goes through hideCurrentSoftInput.
    hideCurrentSoftInput();
    return super.dispatchTouchEvent(ev);
  }

  @OnClick({R.id.et0, R.id.iv_clear0, R.id.et1, R.id.iv_clear1, R.id.et2, R.id.iv_clear2})
  public void onViewClicked(View view) {
    // Only the three clear icons have cases here; clicks on the edit texts match none and change
    // nothing.
    switch (view.getId()) {
      case R.id.iv_clear0:
        et0.setText("");
        break;
      case R.id.iv_clear1:
        et1.setText("");
        break;
      case R.id.iv_clear2:
        et2.setText("");
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_change);
    ButterKnife.bind(this);
    // Must be read before initViews, which branches on it.
    type = getIntent().getIntExtra("type", -1);
    initViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Focus moves to the first field each time the screen resumes, not only when it is first
    // created.
    et0.requestFocus();
  }

  private void initViews() {
    switch (type) {
      case 0://公司名称
        et0.setHint("公司名称");
        et0.setText(AppState.currentUser.getCompanyName());
        et0.setInputType(InputType.TYPE_CLASS_TEXT);
        break;
      case 1://姓名
        et0.setHint("姓名");
        et0.setText(AppState.currentUser.getDisplayName());
        et0.setInputType(InputType.TYPE_CLASS_TEXT);
        break;
      case 2://密码
        // Password mode makes the second and third inputs and the divider visible. et0 gets no
        // preset text here, so the old password is always typed in.
        flItem1.setVisibility(View.VISIBLE);
        flItem2.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        et0.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et0.setHint("原始密码");
        break;
      case 3://qq
        et0.setHint("QQ号码");
        // The boolean chooses which value getContactInfo extracts from the user's contact data:
        // true for this QQ case, false for the WeChat case below.
        et0.setText(getContactInfo(AppState.currentUser.getContactWay(), true));
        et0.setInputType(InputType.TYPE_CLASS_NUMBER);
        break;
      case 4://微信
        et0.setHint("微信号码");
        et0.setText(getContactInfo(AppState.currentUser.getContactWay(), false));
        et0.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        break;
    }
    // Each watcher shows its clear icon only while its field is non-empty. For example, deleting
    // the last character hides the icon, and typing one character shows it again.
    et0.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        ivClear0.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
      }
    });
    et1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        ivClear1.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
      }
    });
    et2.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        ivClear2.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
      }
    });
    // The watcher was attached after et0's preset text was set, so it never saw that text; this
    // explicit check shows the clear icon for a prefilled value at once.
    ivClear0.setVisibility(et0.getText().length() > 0 ? View.VISIBLE : View.GONE);
    xtb.setTitle("设置");
    xtb.setRight("保存");
    xtb.setRightClickListener(new XToolbar.RightClickListener() {
      @Override
      public void onClick() {
        submitChange();
      }
    });
  }

  /**
   * Checks run in a fixed order and stop at the first failure, moving focus to the field at fault.
   * Example: an old password of "12345" fails the six-character minimum and focuses et0. An old
   * password of "123456" with a new one and confirmation of "123456" passes the first three checks
   * and fails the last, which moves no focus.
   */
  private boolean validatePasswords(String oldPass, String newPass) {
    String twoPass = et2.getText().toString();
    if (oldPass.length() < 6) {
      ToastUtils.show("原密码至少六位");
      et0.requestFocus();
      return false;
    } else if (newPass.length() < 6) {
      ToastUtils.show("新密码至少六位");
      et1.requestFocus();
      return false;
    } else if (!twoPass.equals(newPass)) {
      ToastUtils.show("密码不一致");
      et2.requestFocus();
      return false;
    } else if (oldPass.equals(newPass)){
      ToastUtils.show("新旧密码相同");
      return false;
    }
    return true;
  }

  /**
   * Save action for the toolbar. Only the password case validates input here; the other cases send
   * et0's text as it is, even when it is empty.
   */
  private void submitChange() {
    switch (type) {
      case 0:
        updateCompanyName(et0.getText().toString());
        break;
      case 1:
        updateDisplayName(et0.getText().toString());
        break;
      case 2:
        String oldPass = et0.getText().toString();
        String newPass = et1.getText().toString();
        if (validatePasswords(oldPass, newPass)) {
          updatePassword(oldPass, newPass);
        }
        break;
      case 3:
        setQqContact(et0.getText().toString());
        break;
      case 4:
        setWechatContact(et0.getText().toString());
        break;
    }
  }
}
