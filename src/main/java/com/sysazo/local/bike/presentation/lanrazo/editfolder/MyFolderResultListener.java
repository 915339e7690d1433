/*
 * Forwards each fragment result it receives, with its String key and Bundle, to
 * MyFolderEditFragment.onFolderTypeResult together with the fragment passed at construction.
 */
package com.sysazo.local.bike.presentation.lanrazo.editfolder;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class MyFolderResultListener implements FragmentResultListener {
    public final MyFolderEditFragment fragment;

    public MyFolderResultListener(MyFolderEditFragment myFolderEditFragment) {
        this.fragment = myFolderEditFragment;
    }

    @Override
    public final void a(Bundle bundle, String str) {
        MyFolderEditFragment.onFolderTypeResult(this.fragment, str, bundle);
    }
}
