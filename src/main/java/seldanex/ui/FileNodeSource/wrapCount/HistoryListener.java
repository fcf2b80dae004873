/*
 * MainWindow implements this and registers through CommandHistory.setListener.
 */
package seldanex.ui.FileNodeSource.wrapCount;

import seldanex.Command;

/**
 * 指令被刪除時收到通知
 */
public interface HistoryListener {
	void commandRemoved(Command command);
}
