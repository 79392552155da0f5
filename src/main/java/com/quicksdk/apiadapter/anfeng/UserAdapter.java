/*
 * Connects a channel SDK's login, logout and role reporting to QuickSDK's user-adapter interface.
 * login starts the channel login with a callback. On success that callback builds a UserInfo,
 * shows the channel's float ball, hands the user to Connect with QuickSDK's login notifier, and
 * marks the adapter logged in. Failure and cancel are passed to the notifier only when one is
 * registered. The userInfo and loggedIn fields are shared by the callbacks, getUserInfo, isLogin
 * and setLogin, and logout clears both.
 */
package com.quicksdk.apiadapter.anfeng;

import android.app.Activity;
import android.util.Log;

import com.anfeng.pay.AnFengPaySDK;
import com.anfeng.pay.inter.LoginCallback;
import com.anfeng.pay.inter.LogoutListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {
	private final String channelName = "channel.anfeng";

	/**
	 * Null until a channel login succeeds and null again after logout; getUserInfo returns it as
	 * it stands.
	 */
	UserInfo userInfo = null;

	boolean loggedIn = false;

	/**
	 * The holder class is initialized on the first getInstance call, so the shared instance is
	 * built once and lazily under the JVM's class-initialization locking.
	 */
	private static class AdapterHolder {
		private static final UserAdapter instance = new UserAdapter();
	}

	public UserAdapter() {
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {

		Log.d(channelName, "getUserInfo");
		return userInfo;
	}

	public boolean isLogin() {
		return loggedIn;
	}

	@Override
	public void login(final Activity activity) {
		try {

			Log.d(channelName, "login");

			AnFengPaySDK.getInstance().anfanLogin(activity, new LoginCallback() {
				@Override
				public void onLoginSuccess(String username, String userToken,
						String uid) {
					Log.d(channelName, "login success");

					// Each successful login builds a new UserInfo, replacing any earlier one
					// rather than updating it.
					userInfo = new UserInfo();
					userInfo.setToken(userToken);
					userInfo.setUserName(username);
					userInfo.setUID(uid);

					AnFengPaySDK.getInstance().addFloatBall(activity);

					// must be called
					Connect.getInstance().login(activity, userInfo,
							QuickSDK.getInstance().getLoginNotifier());

					// Set last, so if the Connect login call throws, the flag stays false even
					// though userInfo is already filled.
					loggedIn = true;
				}

				@Override
				public void onLoginFailure() {
					Log.d(channelName, "login failed");

					if (QuickSDK.getInstance().getLoginNotifier() != null)
						QuickSDK.getInstance().getLoginNotifier()
								.onFailed("登录失败", "");
				}

				@Override
				public void onLoginCancel() {
					Log.d(channelName, "login cancel");

					if (QuickSDK.getInstance().getLoginNotifier() != null)
						QuickSDK.getInstance().getLoginNotifier().onCancel();
				}
			});
		}

		catch (Exception e) {

			Log.d(channelName, "login exception;message=" + e.getMessage());

			if (QuickSDK.getInstance().getLoginNotifier() != null)
				QuickSDK.getInstance()
						.getLoginNotifier()
						.onFailed(e.getMessage(), Log.getStackTraceString(e));
		}
	}

	@Override
	public void logout(final Activity activity) {

		Log.d(channelName, "logout");

		try {
			// Local state is cleared before the channel call, so isLogin reports false even if the
			// channel logout later throws or never calls back.
			userInfo = null;
			loggedIn = false;

			AnFengPaySDK.getInstance().anfanLogout(activity, new LogoutListener() {
				@Override
				public void onLogoutSuccess() {
					// The float ball is removed, and success reported, only when a logout notifier
					// is registered.
					if (QuickSDK.getInstance().getLogoutNotifier() != null) {
						AnFengPaySDK.getInstance().removeBall(activity);
						QuickSDK.getInstance().getLogoutNotifier().onSuccess();
					}
				}
			});
		}

		catch (Exception e) {

			Log.d(channelName, "login exception;message=" + e.getMessage());

			if (QuickSDK.getInstance().getLogoutNotifier() != null)
				QuickSDK.getInstance().getLogoutNotifier()
						.onFailed("注销失败", e.toString());
		}

	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
			boolean isCreate) {
		Log.d(channelName, "setGameRoleInfo");
		// The role data is forwarded the same way whether or not isCreate is set; gameRoleInfo
		// must not be null.
		AnFengPaySDK.getInstance().setRoleData(activity,gameRoleInfo.getGameRoleID(),gameRoleInfo.getGameRoleName(),
				gameRoleInfo.getGameRoleLevel(),gameRoleInfo.getServerID(),gameRoleInfo.getServerName());
	}

	public void setLogin(boolean b) {
		loggedIn = b;
	}
}
