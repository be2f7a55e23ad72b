/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.UserInfo: a WeChat user's profile,
 * as server.json gives it.
 */
package com.yoloogames.gaming.toolbox;

public class UserInfo {
    public String userId = "";
    public String nickName = "";
    public int sex;
    public String headUrl = "";
    public int expires;
}
