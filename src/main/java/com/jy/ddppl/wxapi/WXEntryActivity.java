/*
 * Receives callbacks from the WeChat SDK: each launching or new intent is handed to a shared
 * IWXAPI instance, which calls onReq or onResp on this activity. A successful login response
 * passes its authorization code to AppActivity.m_activity, while denied, cancelled and
 * unrecognised error codes just close the activity.
 */
package com.jy.ddppl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.AppActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
	private String tag = "WXEntryActivity";
	/**
	 * Static and recreated on every onCreate; onNewIntent uses it without a null check, so
	 * onCreate must have run first.
	 */
	public static IWXAPI api;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.v(tag, "WXEntryActivity  onCreate ---------");
		// 接收微信的通知
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		api.handleIntent(getIntent(), this);
	}

	// 当微信App发出通知时，会回调onNewIntent(Intent intent)方法
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Makes later getIntent calls return this newer intent rather than the one that started
		// the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信向本应用发出请求时触发
	@Override
	public void onReq(BaseReq req)
	{
		Log.v("WeiChatLogin", "onReq++++++++++++");
	}

	// 用户操作完成后触发
	@Override
	public void onResp(BaseResp resp)
	{
		Log.v(tag, "onResp-------------" + resp.getType());
		switch (resp.errCode)
		{
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			Log.i("微信回调","" +resp.errCode);
			// The cast to SendAuth.Resp below is only reached when the response type is
			// COMMAND_SENDAUTH.
			if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
				
				String code = ((SendAuth.Resp) resp).code;
				
				Log.v("tiantianniu", "this is WXLogin callBack .... ");
				//把code交给AppActivity处理
				AppActivity.m_activity.sendCode(code);
			}else if(resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
				
				Log.v("微信回调","分享成功 ");
				
			}else{
				// 其他类型的回调不关闭页面
				return;
			}
			// Reached only for login and share responses.
			finish();
			break;
		// Any other errCode, such as a failed send, also closes the activity.
		default:
			Log.v(tag, "login--unknown---");
			finish();
			break;
		}
	}
	


}
