package seldanex.sync.pings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import seldanex.App;
import net.miginfocom.swing.MigLayout;

/**
 * Source and target folders and the button that syncs them on the dispatcher.
 */
public class SyncConfigPanel extends JPanel {
	private static final long serialVersionUID = 3034751167232466893L;
	JTextField sourceField = new JTextField();
	JTextField targetField = new JTextField();
	JButton syncButton = new JButton("同步");

	public SyncConfigPanel(final PingTask frame) {
		setLayout(new MigLayout("wrap 2", "[][grow]"));
		add(new JLabel("源文件夹"));
		add(sourceField, "growx");
		add(new JLabel("目标文件夹"));
		add(targetField, "growx");
		add(syncButton, "span 2");
		syncButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				final Path source = Paths.get(sourceField.getText());
				final Path target = Paths.get(targetField.getText());
				App.dispatcher.post(new Runnable() {
					@Override
					public void run() {
						final List<String> result = sync(source, target);
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								frame.syncPanel().showLines(result);
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Copies each file under source that the target lacks or has an older copy of, keeping its
	 * relative path and time, and skips the rest.
	 * @return one line a file, or the error that stopped the sync
	 */
	static List<String> sync(Path source, Path target) {
		List<String> result = new ArrayList<String>();
		if (!Files.isDirectory(source)) {
			result.add("源文件夹不存在: " + source);
			return result;
		}
		try (Stream<Path> files = Files.walk(source)) {
			for (Path file : files.filter(Files::isRegularFile).toList()) {
				Path relative = source.relativize(file);
				Path copy = target.resolve(relative);
				// in milliseconds, since a copied time may lose the source's finer digits
				if (Files.exists(copy) && Files.getLastModifiedTime(file).toMillis() <= Files.getLastModifiedTime(copy).toMillis()) {
					result.add("跳过: " + relative);
				} else {
					Files.createDirectories(copy.getParent());
					Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
					result.add("复制: " + relative);
				}
			}
		} catch (IOException e) {
			result.add("失败: " + e);
		}
		return result;
	}
}
