/*
 * Callback contract for one download's lifecycle, reporting start, progress, pause, failure,
 * completion, installation and return to idle.
 */
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DownloadShortInfo;

import k.m0_2;
import k.o0_2;

public interface DownloadStatusChangeListener {
    /**
     * Progress is passed as a percent alongside the short info snapshot; onDownloadPaused does the
     * same.
     */
    void onDownloadActive(DownloadShortInfo downloadShortInfo, int percent);

    void onDownloadFailed(DownloadShortInfo downloadShortInfo);

    void onDownloadFinished(DownloadShortInfo downloadShortInfo);

    void onDownloadPaused(DownloadShortInfo downloadShortInfo, int percent);

    /**
     * Start receives the model and controller rather than a short info snapshot.
     */
    void onDownloadStart(@m0_2 DownloadModel downloadModel, @o0_2 DownloadController downloadController);

    void onIdle();

    void onInstalled(DownloadShortInfo downloadShortInfo);
}
