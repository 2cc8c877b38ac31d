package com.cybemex.hss.myverizonged.common.activity;

/**
 * Base of the home screen.
 */
public abstract class BaseHomeActivity extends BaseActivity {
}
