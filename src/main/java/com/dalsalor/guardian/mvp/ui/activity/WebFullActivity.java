package com.dalsalor.guardian.mvp.ui.activity;

/**
 * Shows a web page full screen, without a title bar (the web pay page PtbPayPresenter opens):
 * extra "url". The page is shown the way an H5 game is.
 */
public class WebFullActivity extends H5GameActivity {
}
