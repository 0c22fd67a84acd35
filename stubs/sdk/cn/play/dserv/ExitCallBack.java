/*
 * Stand-in for the play dserv SDK's ExitCallBack: the player's answer to the exit question.
 */
package cn.play.dserv;

public interface ExitCallBack {

	void exit();

	void cancel();
}
