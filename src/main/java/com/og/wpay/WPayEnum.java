package com.og.wpay;

/**
 * Payment constants are plain strings, so callers compare them by text value.
 */
public interface WPayEnum {
//	支付类型
	public static final String EnumPayType0="wpay";//综合
	public static final String EnumPayType1="alipay";//支付宝
	public static final String EnumPayType2="czk";//充值卡
	public static final String EnumPayType3="dk";//点卡
	public static final String EnumPayType4="balance";//余额
	public static final String EnumPayType5="uppay";//银联
	
//	支付结果返回
	public static final String EnumPayResult0="success";//支付成功，商品已发放
	public static final String EnumPayResult1="pass";//支付验证通过
	public static final String EnumPayResult2="pause";//支付宝处理中
	public static final String EnumPayResult3="error";//支付失败
	public static final String EnumPayResult4="fail";//用户终止支付
	public static final String EnumPayResult5="cancel";//支付取消支付，用户按取消按钮	
	
//	接口状态码
	public static final String EnumWPay1="0001";//参数有误
	public static final String EnumWPay2="0002";//帐号不存在或密码错误
	public static final String EnumWPay3="0003";//帐号被锁定
	public static final String EnumWPay4="0004";//充值卡密码错误超过3次，帐号被锁定
	
	
}
