/*
 * Drives the sync window through the popup as a user would, and checks the result lines for new,
 * unchanged, newer and missing sources.
 */
package seldanex.sync.pings;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import seldanex.AppTest;
import seldanex.popup.PingSession;

public class SyncTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void syncCopiesMissingAndNewerFilesAndReportsMissingSource() throws Exception {
        PingSession popup = AppTest.openPopup();
        // Component 1 of the popup's nav panel is the sync button.
        AppTest.onEdt(() -> ((AbstractButton) popup.navPanel().getComponent(1)).doClick());
        PingTask frame = AppTest.shownFrame(PingTask.class);
        assertEquals("dwIrZ1cDYQ4XisK1+0E3iJiu/ivfnTDM", frame.getTitle());
        File source = folder.newFolder("source");
        File target = folder.newFolder("target");
        Files.writeString(source.toPath().resolve("a.txt"), "a");
        Files.createDirectories(source.toPath().resolve("sub"));
        Files.writeString(source.toPath().resolve("sub/b.txt"), "b");

        assertEquals(List.of("复制: a.txt", "复制: sub/b.txt"), sync(frame, source, target));
        assertEquals("b", Files.readString(target.toPath().resolve("sub/b.txt")));
        // Copies keep the source's time, so equal times in milliseconds mean skip.
        assertEquals(List.of("跳过: a.txt", "跳过: sub/b.txt"), sync(frame, source, target));
        Path a = source.toPath().resolve("a.txt");
        // The source is now five seconds newer in milliseconds, so only a.txt is copied again.
        Files.setLastModifiedTime(a, FileTime.fromMillis(Files.getLastModifiedTime(a).toMillis() + 5000));
        assertEquals(List.of("复制: a.txt", "跳过: sub/b.txt"), sync(frame, source, target));

        File missing = new File(folder.getRoot(), "missing");
        // A missing source gives one line and copies nothing.
        assertEquals(List.of("源文件夹不存在: " + missing), sync(frame, missing, target));
    }

    /** Syncs as the user does and returns the lines the sync panel shows, sorted. */
    static List<String> sync(PingTask frame, File source, File target) throws Exception {
        // Sets both fields and clicks on the event thread, as a user would.
        AppTest.onEdt(() -> {
            frame.configPanel().sourceField.setText(source.getPath());
            frame.configPanel().targetField.setText(target.getPath());
            frame.configPanel().syncButton.doClick();
        });
        // The sync runs on the dispatcher and posts its lines back, so both queues must drain
        // before the lines are read.
        AppTest.waitForDispatcher();
        List<String> lines = Collections.list(frame.syncPanel().lines.elements());
        // Sorted because Files.walk gives no set order.
        Collections.sort(lines);
        return lines;
    }
}
