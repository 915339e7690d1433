/*
 * Tries to load a file into the positioning handler as one guidance step that applies to every
 * guidance event. The step fails, and queues nothing, when the file is missing or unreadable, when
 * the handler is not ready, or when loadFile rejects it. Only a load that succeeds queues a
 * FileLoadTryCallback.
 */
package app.navi.action;

import app.guidance2.GuidanceEvent;
import com.sysazo.libra.core.LibraContext;

import java.io.File;

/**
 * ファイルによるスタータセットの環境設定処理を実現します。
 */
public final class FileLoadAction implements GuidanceStep {
    /**
     * スタータ対象ファイルです。
     */
    public final File file;

    /**
     * {@link FileLoadAction}を構築します。
     *
     * @param file スタータ対象ファイル
     */
    public FileLoadAction(final File file) {
        this.file = file;
    }

    @Override
    public boolean tryExecute(final LibraContext context) {
        final File file = this.file;
        // The file checks run first, so a missing or unreadable file fails without touching the
        // positioning handler.
        if (!file.exists()
                || !file.canRead()) {
            return false;
        }
        if (!context.getPositioningHandler().isReady()) {
            return false;
        }
        if (!context.getPositioningHandler().loadFile(file)) {
            return false;
        }
        context.postDriverCallback(new FileLoadTryCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new FileLoadPrepareCallback());
    }
}
