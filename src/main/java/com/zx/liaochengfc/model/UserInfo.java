/*
 * Profile of a user: username, nickname, avatar, signature and gender, all strings defaulting to
 * empty. It is Serializable with serialVersionUID fixed at 1L, and nickname and gender can be set
 * but have no getters here.
 */
package com.zx.liaochengfc.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String username = "";
	private String nickname = "";
	private String avatar = "";
	private String signature = "";
	private String gender = "";

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public String getAvatar() { return avatar; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	public String getSignature() { return signature; }
	public void setSignature(String signature) { this.signature = signature; }
	public void setGender(String gender) { this.gender = gender; }
}
