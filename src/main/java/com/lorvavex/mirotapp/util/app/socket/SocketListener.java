package com.lorvavex.mirotapp.util.app.socket;

/**
 * 송 수신된 데이터를 다른 Activity로 전달
 */
public interface SocketListener {

	/**
	 * socket 접속하는 경우
	 * @param bRtn
	 */
	void onConnect(Boolean bRtn);
	
	/***
	 * Socket 수신 데이터
	 * @param nCode
	 * @param byteData
	 */
	void onReciveData(int nCode, byte[] byteData);
}
