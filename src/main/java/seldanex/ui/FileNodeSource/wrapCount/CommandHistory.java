/*
 * Keeps a list of commands ordered newest first. add stamps the time, drops any earlier entry with
 * the same text, inserts at the front, renumbers every index, then refreshes the main frame's
 * auto-completion. remove deletes the matching entry, notifies the listener and refreshes the same
 * way.
 */
package seldanex.ui.FileNodeSource.wrapCount;

import java.util.ArrayList;

import seldanex.App;
import seldanex.Command;

/**
 * 用來存擺歷史指令的地方...Model吧
 *
 */
public class CommandHistory{
	
	/*存放所有歷史指令*/
	ArrayList<Command> commands=new ArrayList<Command>();
	
	/*指令被刪除時通知的對象*/
	HistoryListener listener;
	
	public CommandHistory(){
		
	}
	
	public boolean containsCommand(String str) {
		return findCommandByText(str)!=null;
	}
	
	public int size(){
		return commands.size();
	}
	/**
	 * 指定一個指令去取得相同字串的指令
	 * @param command 包含指定指令內容的Command物件
	 * @return 找到的指令物件
	 */
	public synchronized Command findCommand(Command command){
		Command cmd = null;
		for(Command c:commands){
			if(c.getText().equals(command.getText())){
				cmd=c;
				break;
			}
		}
		return cmd;
	}
	
	/**
	 * 指定原始文字去取得指定的指令物件
	 * @param text 指令的原始文字
	 * @return 找到的指令物件
	 */
	public synchronized Command findCommandByText(String text){
		Command cmd = null;
		for(Command c:commands){
			// A null text never matches, so containsCommand(null) returns false.
			if(text!=null&&text.equals(c.getText())){
				cmd=c;
				break;
			}
		}
		return cmd;
	}
	/**
	 * 加入一個指令，加入後會對所有指令物件重置index
	 * @param command 加入的指令
	 * @see Command#setIndex(int)
	 * @see App#getMainFrame()
	 */
	public synchronized void add(Command command){
		if(command!=null){
			command.setTimestamp(System.currentTimeMillis());
			Command c = findCommandByText(command.getText());
			if(c!=null){
				//找到相同的指令物件，移除他
				commands.remove(c);
			}
			commands.add(0,command);
		}
		// Renumbering runs even when command is null; after adding, the new entry gets index 0 and
		// the older ones 1, 2 and so on.
		int index=0;
		for(Command c:commands){
			c.setIndex(index);
			index++;
		}
		//指令加入後...要重新刷新自動完成
		App.getInstance().getMainFrame().refreshAutoCompletionList();
	}
	
	
	/**
	 * 刪除指定的指令
	 * @see HistoryListener#commandRemoved(Command)
	 */
	public void remove(Command command){
		// When nothing matches, nothing is removed, but the listener is still notified.
		commands.remove(findCommand(command));
		if(listener!=null){
			listener.commandRemoved(command);
		}
		App.getInstance().getMainFrame().refreshAutoCompletionList();
	}
	
	/**
	 * Returns the live list, so changes made through it skip renumbering and refresh.
	 */
	public ArrayList<Command> getCommands() {
		return commands;
	}

	public void setCommands(ArrayList<Command> list) {
		commands = list;
	}

	public HistoryListener getListener() {
		return listener;
	}

	public void setListener(HistoryListener listener) {
		this.listener = listener;
	}
	

}
