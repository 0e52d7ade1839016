/*
 * Base fragment that owns a music-detail dialog and forwards download-dialog calls to the object
 * returned by DialogDownloadDetail.Companion.getInstance(). The detail dialog is built in
 * onCreate, so showDialogDetailMusic must not be called before onCreate has run.
 */
package com.syneno.slideshow.fragment.music;

import android.os.Bundle;

import com.syneno.slideshow.dialog.DialogDownloadDetail;
import com.syneno.slideshow.dialog.DialogMusicDetail;
import com.syneno.slideshow.fragment.MySupportFragment;
import com.syneno.slideshow.models.music.Music;
import com.syneno.slideshow.viewmodel.DialogViewModel;

import java.util.Objects;

public class MusicBaseFragment extends MySupportFragment {
    public DialogMusicDetail dialogMusicDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws NullPointerException if the fragment has no Context at this point.
        dialogMusicDetail = new DialogMusicDetail(Objects.requireNonNull(getContext()));
    }

    public void showDialogDetailMusic(Music music) {
        dialogMusicDetail.showDialog(music);
    }

    public void showDialogDownload() {
        // Same as the overload below, but it passes a null view model.
        DialogDownloadDetail.Companion.getInstance().showDialog(getContext(), null);
    }

    public void showDialogDownload(DialogViewModel viewModel) {
        DialogDownloadDetail.Companion.getInstance().showDialog(getContext(), viewModel);
    }

    public void hideDownload() {
        DialogDownloadDetail.Companion.getInstance().hideDialog();
    }

    public void setProgress(float progress) {
        DialogDownloadDetail.Companion.getInstance().setProgress(progress);
    }
}
