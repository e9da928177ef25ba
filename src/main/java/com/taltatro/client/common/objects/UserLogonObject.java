package com.taltatro.client.common.objects;

import java.io.Serializable;

/**
 * @ClassName: UserLogonObject
 * @Description: 用户登录需要的对象
 * 
 */
public class UserLogonObject implements Serializable {
	private static final long serialVersionUID = -1257720709023168106L;

	/**
	 * @fieldName: plLogonTime
	 * @fieldType: long
	 * @Description: 登录时间
	 */
	private long plLogonTime;

	/**
	 * @fieldName: plWrongNum
	 * @fieldType: int
	 * @Description: 账号登录错误次数
	 */
	private int plWrongNum = 0;

	/**
	 * @fieldName: pluserOid
	 * @fieldType: String
	 * @Description: 用户OID
	 */
	private String pluserOid = "";

	public String getPluserOid() {
		return pluserOid;
	}

	public void setPluserOid(String pluserOid) {
		this.pluserOid = pluserOid;
	}

	/**
	 * @return plWrongNum
	 */
	public int getPlWrongNum() {
		return plWrongNum;
	}

	/**
	 * @param plWrongNum
	 *            plWrongNum
	 */
	public void setPlWrongNum(int plWrongNum) {
		this.plWrongNum = plWrongNum;
	}

	/**
	 * @return plLogonTime
	 */
	public long getPlLogonTime() {
		return plLogonTime;
	}

	/**
	 * @param plLogonTime
	 *            plLogonTime
	 */
	public void setPlLogonTime(long plLogonTime) {
		this.plLogonTime = plLogonTime;
	}

}
