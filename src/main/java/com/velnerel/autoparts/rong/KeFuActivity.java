package com.velnerel.autoparts.rong;

import com.velnerel.autoparts.base.BaseActivity;

/**
 * 客服
 */
public class KeFuActivity extends BaseActivity {
}
