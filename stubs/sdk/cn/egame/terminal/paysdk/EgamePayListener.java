/*
 * Stand-in for the egame pay SDK's EgamePayListener: the three answers a pay request can get.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
