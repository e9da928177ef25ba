/*
 * Serializable holder for a user's account and profile fields, filled and read through plain
 * getters and setters. Equality and the hash code depend only on userName, so two objects with
 * different ids but the same userName are equal and collapse to one entry in hash-based sets or
 * map keys. toString renders "trueName(userName)".
 */
package com.taltatro.client.common.objects;

import java.io.Serializable;
import java.util.Objects;

/**
 * 类名：UserObject 描述： 用户对象
 */
public class UserObject implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	private String id;
	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 密码
	 */
	private String pwd;
	/**
	 * 真实姓名
	 */
	private String trueName;
	private String specialties;
	/**
	 * 电子邮件
	 */
	private String email;
	/**
	 * 描述
	 */
	private String desc;
	/**
	 * 用户类型
	 */
	private short userType;
	/**
	 * 状态
	 */
	private short status;
	/**
	 * 创建时间
	 */
	private long createTime;
	/**
	 * 创建人
	 */
	private String createUser;
	/**
	 * 更新时间
	 */
	private long updateTime;
	/**
	 * 更新用户
	 */
	private String updateUser;
	/**
	 * 密码更新时间
	 */
	private long pwdUpdateTime;
	/**
	 * 授权人
	 */
	private String grantor;
	/**
	 * 密级
	 */
	private String secretGrade;
	/** 是否部门领导 */
	private String isDeptLeader ="0";

	/**
	 * 按用户名比较
	 */
	@Override
	public boolean equals(Object u) {
		// Null and non-UserObject arguments give false; Objects.equals makes two users whose
		// userName is null equal to each other.
		if (u != null) {
			if (u instanceof UserObject) {
				return Objects.equals(userName, ((UserObject) u).userName);
			} else
				return false;
		} else {
			return false;
		}
	}

	/**
	 * 与equals一致，按用户名计算
	 */
	@Override
	public int hashCode() {
		// Objects.hashCode gives 0 for a null userName; any change to the fields used in equals
		// must be mirrored here, or hashed collections will misbehave.
		return Objects.hashCode(userName);
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getDesc() {
		return desc;
	}

	public String getEmail() {
		return email;
	}

	public String getGrantor() {
		return grantor;
	}

	public String getId() {
		return id;
	}

	public String getPwd() {
		return pwd;
	}

	public long getPwdUpdateTime() {
		return pwdUpdateTime;
	}

	public String getSecretGrade() {
		return secretGrade;
	}

	public short getStatus() {
		return status;
	}

	public String getTrueName() {
		return trueName;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public String getUserName() {
		return userName;
	}

	public short getUserType() {
		return userType;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGrantor(String grantor) {
		this.grantor = grantor;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setPwdUpdateTime(long pwdUpdateTime) {
		this.pwdUpdateTime = pwdUpdateTime;
	}

	public void setSecretGrade(String secretGrade) {
		this.secretGrade = secretGrade;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	/**
	 * Changing userName while the object sits in a HashSet or serves as a HashMap key changes its
	 * hash, so lookups for it will fail.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}

	/**
	 * Holds "0" until set.
	 */
	public String getIsDeptLeader() {
		return isDeptLeader;
	}

	public void setIsDeptLeader(String isDeptLeader) {
		this.isDeptLeader = isDeptLeader;
	}
	
	@Override
	public String toString() {
		// A null trueName is printed as the text "null", for example "null(jdoe)".
		return trueName + "(" +userName +")";
	}

	public String getSpecialties() {
		return specialties;
	}

	public void setSpecialties(String specialties) {
		this.specialties = specialties;
	}
}
