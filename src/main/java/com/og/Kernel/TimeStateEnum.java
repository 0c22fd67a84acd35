package com.og.Kernel;

/**
 * Timer state codes with distinct values 1 to 6.
 */
interface TimeStateEnum {
	int STATE_RUN = 0x1; // 运转中
	int STATE_STOP = 0x2; // 结束
	int STATE_PAUSE = 0x3; // 暂停;
	int STATE_INVALID = 0x4; // 无效
	int STATE_RELEASE = 0x5;
	int STATE_OVERTIME = 0x6; // timer overtime处理中;
}
