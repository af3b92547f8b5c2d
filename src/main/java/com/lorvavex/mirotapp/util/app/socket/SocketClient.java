package com.lorvavex.mirotapp.util.app.socket;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.util.ByteUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

/**
 *
 * @	파일명		: SocketClient.java
 * @	파일설명	: Mobile 과 miroT 간에 TCP 연결과 데이터 전송 + 송 수신된 데이터를 타 Activity와 통신을 하는 클래스
 * @ 참고		: HEADER 규칙(20byte)
 * 				  PACKET_NAME(8byte) + VERSION(4byte) + CMD(4byte) + LENGTH(4byte) + MSG(N byte)
 */
public class SocketClient {

    // TCP 연결을 위한 IP 정보
	private final String IP		= "192.168.1.1"; //default IP
	/**
	 * Fixed device endpoint at port 30300; ThConnect waits up to 15000 ms to connect.
	 */
	private final int PORT 		= 30300;

	//소켓 통신을 위한 변수
	private SocketAddress socketAddress = null;
	private Socket socket				= null;
	private BufferedOutputStream outputStream = null;
	private BufferedInputStream inputStream   = null;

	// 송 수신 시 HEADER 정보
	private byte[] HEADER_NAME				= "LGAPMODE".getBytes();
	/**
	 * Header layout is an 8-byte name, 4-byte version, 4-byte cmd and 4-byte length, 20 bytes in
	 * all. Outgoing frames use the MIROT name; incoming frames may carry either name.
	 */
	private byte[] HEADER_NAME_MIROT		= "MIROTTCP".getBytes();
	private byte[] HEADER_VERSION			= "0010".getBytes();
	
	/**
	 * First byte of each accepted header name, used to find where a frame may start in the
	 * received bytes.
	 */
	private byte CHECK_HEADER				= 'L';
	private byte CHECK_HEADER_M				= 'M';

	// 현재 Context를 저장할 변수
	private Context mContext 	= null;
	
	// 부모 Interface
	private SocketListener mListner = null;
	
	public SocketClient(Context context, SocketListener listner) {
		mContext	= context;
		mListner	= listner;
	}

	// 수신된 데이터를 리스너로 전달
	public final Handler mHandler = new Handler() {
		// Runs on the thread that created SocketClient, so the listener is called there. Code 0
		// with null data means the receive loop ended on an error or the device closed the link.
		@Override
		public void handleMessage(android.os.Message msg) {
			Bundle bundle = msg.getData();
			@SuppressWarnings("unused")
			String strMSG = bundle.getString("msg");

			int code		= bundle.getInt("code");
			byte[] recvData	= bundle.getByteArray("recvData");

			mListner.onReciveData(code, recvData);
		}
	};
	
	/***
	 * TCP 연결
	 */
	public void connect() {
		// Connecting is asynchronous and the result arrives through onConnect. A send before that
		// finds socket null and only disconnects.
		new ThConnect().execute();
	}

	/**
	 *
	 * @param nCmd		: 보내고자 CMD 명령어
	 * @param byteData	: 보내고자하는 메시지 데이터
	 * @throws IOException
	 */
	public void sendMessage(int nCmd, byte[] byteData) throws IOException {

		// nCmd is not used; byteData must already hold the header. Each send runs on its own new
		// thread.
		if (socket != null && socket.isConnected()) {
			new Thread(new ThMsgSend(byteData)).start();
		} else {
			LogW.log("", "Disconnected");
			disconnect();
		}
	}

	// 접속 해지
	public void disconnect() throws IOException {
		if (socket != null) {
			if (socket.isConnected())
				socket.close();
		}
		if (inputStream != null)
			inputStream.close();
		if (outputStream != null)
			outputStream.close();
	}
	
	// 접속 유틸 체크
	public boolean isConnected() throws IOException {
		boolean isConnected = false;
		isConnected = (socket != null && socket.isClosed() == false && socket.isConnected() == true);
		
		return isConnected;
	}

	/**
	 * 서로 다른 Array 통합
	 *
	 * @param listByte
	 * @return
	 */
	public byte[] resultByteData(ArrayList<byte[]> listByte) {
		// Concatenates in list order; a 20-byte header plus a 128-byte body gives 148 bytes.
		byte[] byteResult = null;
		int nLength = 0;
		int	nCurrentPosition = 0;

		for(byte[] byteData : listByte){
			nLength += byteData.length;
		}

		byteResult = new byte[nLength];

		for(byte[] byteData : listByte){
			System.arraycopy(byteData, 0, byteResult, nCurrentPosition, byteData.length);
			nCurrentPosition += byteData.length;
		}
		
		return byteResult;
	}
	
	/**
	 * 미로톨 모바일 규격(Header 정보 추가)
	 * 
	 * @param cmd
	 * @param bodyLength
	 * @return
	 */
	public ArrayList<byte[]> getHeader(int cmd, int bodyLength) {
		ArrayList<byte[]>	headerList = new ArrayList<byte[]>();

		// Protocol order is name, version, cmd, length. Cmd and length are 4 little-endian bytes
		// each.
		headerList.add(HEADER_NAME_MIROT);
		headerList.add(HEADER_VERSION);
		headerList.add(ByteUtil.getLittleEndian(cmd));
		headerList.add(ByteUtil.getLittleEndian(bodyLength));

		return headerList;
	}
	
	/**
	 * miroT 공유기 접속을 위해 정보를 보내는 코드
	 * 
	 * @param strSSID
	 * @param strPWD
	 * @throws Exception
	 */
	public void send01WifiData(String strSSID, String strPWD) throws Exception{
		int cmd = 101;
		// Four 32-byte fields: SSID and password in EUC-KR, then both again in UTF-8, 128 bytes in
		// all.
		int bodyLength = 32 + 32 + 32 + 32;

		ArrayList<byte[]>	msgListByte	= getHeader(cmd, bodyLength);

		msgListByte.add(ByteUtil.byteToCreateByte(strSSID.getBytes("EUC-KR"), 32));
		msgListByte.add(ByteUtil.byteToCreateByte(strPWD.getBytes("EUC-KR"), 32));
		msgListByte.add(ByteUtil.byteToCreateByte(strSSID.getBytes("UTF-8"), 32));
		msgListByte.add(ByteUtil.byteToCreateByte(strPWD.getBytes("UTF-8"), 32));
		
		sendMessage(cmd, resultByteData(msgListByte));
		
		// 비밀번호가 포함되어 있으므로 메시지 내용은 로그에 남기지 않는다
		LogW.log("", "Send to miroT (" + cmd + ")");
	}
	
	/**
	 * miroT 공유기 접속을 시도 후 miroT로 완료를 전송
	 * 
	 * @throws Exception
	 */
	public void send02Finish() throws Exception{
		int cmd = 102;
		// The body is a single 4-byte zero value.
		int bodyLength = 4;
		
		ArrayList<byte[]>	msgListByte	= getHeader(cmd, bodyLength);
		msgListByte.add(ByteUtil.getLittleEndian(0));
		
		// strRtn is used only for the log line.
		String strRtn = new String(resultByteData(msgListByte));
		
		sendMessage(cmd, resultByteData(msgListByte));
		
		LogW.log("", "Send to miroT (" + cmd + ") >> " + strRtn);
	}

	/**
	 * miroT로 접속 가능(104) 메시지 전송
	 *
	 * @throws Exception
	 */
	public void send04Connectable() throws Exception{
		int cmd = 104;
		int bodyLength = 4;

		ArrayList<byte[]>	msgListByte	= getHeader(cmd, bodyLength);
		msgListByte.add(ByteUtil.getLittleEndian(0));

		String strRtn = new String(resultByteData(msgListByte));

		sendMessage(cmd, resultByteData(msgListByte));

		LogW.log("", "Send to miroT (" + cmd + ") >> " + strRtn);
	}

	/**
	 * miroT와 TCP 접속 끊기 전 전송
	 *
	 * @throws Exception
	 */
	public void send06SocketClose() throws Exception{
		int cmd = 106;
		int bodyLength = 4;

		ArrayList<byte[]>	msgListByte	= getHeader(cmd, bodyLength);
		msgListByte.add(ByteUtil.getLittleEndian(0));

		String strRtn = new String(resultByteData(msgListByte));

		sendMessage(cmd, resultByteData(msgListByte));

		LogW.log("", "Send to miroT (" + cmd + ") >> " + strRtn);
	}
	
	/* Thread Class **************************************************************************************/
	
	// 소켓 연결을 수행 시키는 쓰레드
	public class ThConnect extends AsyncTask <Integer, String, Boolean> {

		@Override
		protected Boolean doInBackground(Integer... params) {
			boolean bCheck = true;
			
			try {
				// mirot.device.host / mirot.device.port point the socket elsewhere (runs on this machine)
				socketAddress = new InetSocketAddress(System.getProperty("mirot.device.host", IP), Integer.getInteger("mirot.device.port", PORT));
				socket = new Socket();
				socket.connect(socketAddress, 15000);
				// The receive thread starts only after connect succeeds, and it creates
				// inputStream itself.
				outputStream = new BufferedOutputStream(socket.getOutputStream());

				// 접속 성공 비동기 리스너를 가동 시킨다.
				(new Thread(new ThReceive())).start();
			} catch (Exception e) {
				bCheck = false;
				LogW.log("", e);
			}

			return bCheck;
		}
		
		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			
			try {
				// publishProgress is never called in this class, so this runs only if a caller
				// adds it.
				Toast.makeText(mContext, values[0], Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				// Toast 오류는 무시한다
			}
		}

		// 접속 결과 리스너에게 전달
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			// The listener hears the result before the toast shows, on the UI thread.
			if (mListner != null)
				mListner.onConnect(result);

			if (result) {
				Toast.makeText(mContext, mContext.getText(R.string.connSucess), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext, mContext.getText(R.string.connFaile), Toast.LENGTH_SHORT).show();
			}
		}

	}
	
	// 메시지 전송 시키는 쓰레드
	public class ThMsgSend implements Runnable {
		private byte[] mSendByte;
		
		public ThMsgSend(byte[] data){
			mSendByte = data;
		}
		
		@Override
		public void run() {
			try {
				outputStream.write(mSendByte);
				outputStream.flush();
			} catch (Exception e) {
				LogW.log("", e.toString());
				// Closing ends the receive thread, which tells the listener (code 0)
				try {
					disconnect();
				} catch (IOException e2) {
				}
			}
		}
	}
	
	// 메시지 수신을 확인하는 쓰레드
	public class ThReceive implements Runnable {

		byte[] byteRecvData = null;
		/**
		 * Reads up to 24 bytes at a time and appends them to byteRecvData until a full frame is
		 * recognised.
		 */
		byte[] buffer = new byte[24];
		int	read = 0;

		@Override
		public void run() {
				int cmd = 0;
				
				try {
					// If the peer stays silent for 10000 ms the read throws. The catch then closes
					// the socket.
					socket.setSoTimeout(10000);
					inputStream = new BufferedInputStream(socket.getInputStream());

					while((read = inputStream.read(buffer)) != -1) {

						byteRecvData = ByteUtil.sumData(byteRecvData, 0, buffer, read);

						// Scans for the first 'L' or 'M'. A complete valid frame there is
						// delivered and the buffer keeps only the bytes after that frame.
						// Otherwise the buffer is cut at that byte and the loop waits for more
						// data.
						for (int i=0; i < byteRecvData.length; i++) {
							if (byteRecvData[i] == CHECK_HEADER || byteRecvData[i] == CHECK_HEADER_M) {
								if (CheckSum(byteRecvData, i)) {
									cmd	= ByteUtil.getByteToInt(byteRecvData, i + 12, 4);
									int	bodyLength	= ByteUtil.getByteToInt(byteRecvData, i + 16, 4);

									int nBodyPos = i + 20;
									// The long cast keeps the sum from overflowing. A negative or
									// oversized length ends the connection through the catch.
									if (bodyLength < 0 || (long)nBodyPos + bodyLength > byteRecvData.length) {
										throw new IOException("Invalid body length: " + bodyLength);
									}

									byte[] body = new byte[bodyLength];
									System.arraycopy(byteRecvData, nBodyPos, body, 0, body.length);

									Message pMsg = new Message();

									Bundle bundle = new Bundle();
									bundle.putInt("code", cmd);
									bundle.putByteArray("recvData", body);

									pMsg.setData(bundle);

									LogW.log("", "Receive From miroT - Message >> " + new String(byteRecvData));
									LogW.log("", "Receive From miroT - code >> " + cmd);
									LogW.log("", "Receive From miroT - bodySize >> " + bodyLength);
									LogW.log("", "Receive From miroT - body >> " + new String(body));

									mHandler.sendMessage(pMsg);
									byteRecvData = ByteUtil.subData(byteRecvData, nBodyPos + bodyLength);
									break;
								} else {
									byteRecvData = ByteUtil.subData(byteRecvData, i);
									break;
								}
							}
						}
					}
					// End of stream: the device closed the link, which ends through the catch too
					throw new IOException("End of stream");
				} catch (Exception e) {
					try {
						if (inputStream != null)
							inputStream.close();
						if (socket != null)
							socket.close();

						// cmd holds the last parsed command, or 0 if none. Ending after 202 or 206
						// is not reported; any other end sends code 0 with null data.
						if (cmd != 206 && cmd != 202) {
							Message pMsg = new Message();

							Bundle bundle = new Bundle();
							bundle.putInt("code", 0);
							bundle.putByteArray("recvData", null);

							pMsg.setData(bundle);
							mHandler.sendMessage(pMsg);
						}

					} catch (Exception e2) {
					}
				}
		}

		/**
		 * miroT 메시지 포멧 체크
		 * @param data
		 * @return
		 * @throws Exception
		 */
		public boolean CheckSum(byte[] data, int startPos) throws Exception {
			// True only if 20 bytes are present from startPos, the declared length fits, the name
			// matches either header name, and the version is "0010".
			int nMsgLength;

			if (data.length < startPos + 20)
				return false;

			byte[] byteBuff		= new byte[8];
			byte[] byteVer		= new byte[4];
			byte[] byteCmd		= new byte[4];
			byte[] byteLength	= new byte[4];

			int nCurrentPos = startPos;
			System.arraycopy(data, nCurrentPos	, byteBuff, 0, byteBuff.length);		nCurrentPos += byteBuff.length;
			System.arraycopy(data, nCurrentPos	, byteVer, 0, byteVer.length);			nCurrentPos += byteVer.length;
			System.arraycopy(data, nCurrentPos	, byteCmd, 0, byteCmd.length);			nCurrentPos += byteCmd.length;
			System.arraycopy(data, nCurrentPos	, byteLength, 0, byteLength.length);	nCurrentPos += byteLength.length;

			// The length field is read with getBigEndian here.
			nMsgLength =  ByteUtil.getBigEndian(byteLength);
			if (data.length < (startPos + 20 + nMsgLength)) {
				return false;
			}

			boolean bCheckSum = false;

			if(Arrays.equals(byteBuff, HEADER_NAME) || Arrays.equals(byteBuff, HEADER_NAME_MIROT)) {
				if(Arrays.equals(byteVer, HEADER_VERSION)) {
					bCheckSum = true;
				}
				else {
					return false;
				}
			} else {
				return false;
			}

			return bCheckSum;
		}

	}
}
