/*
 * Opens a TCP connection to the RTI server on a background thread, as a plain socket or, when the
 * SSL flag is "Y", a TLS socket. Call setListener before execute(). The connected socket is handed
 * to onConnectInitial from the worker thread. onPostConnection or onFailConnection then follows on
 * the UI thread.
 */
package com.lg.apps.lglaundrytt.core.rti;

import android.os.AsyncTask;

import com.lge.log.DebugLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * @class Public : RTIConnectTask 클래스
 * @brief Public : 서버 소켓 접속 Task 기능 (AsyncTask)
 */
public class RTIConnectTask extends AsyncTask<Void, Void, Boolean>
{
	private final String TAG = RTIConnectTask.class.getSimpleName();

	private String mTcpSslYn = null;
	private String mTcpUrl = null;
	private String mTcpPort = null;

	private Socket mSocket = null;

	private RTIConnectTaskListener mListener = null;

	/**
	 * @class Public : RTIConnectTaskListener 클래스
	 * @brief Public : 연결 결과를 전달하는 클래스
	 */
	public interface RTIConnectTaskListener
	{
		public abstract void onPostConnection();

		public abstract void onFailConnection();

		/**
		 * Called from doInBackground, not the UI thread. sslSockFac is null for a plain
		 * connection.
		 */
		public abstract void onConnectInitial(Socket socket, SSLSocketFactory sslSockFac);
	}

	public RTIConnectTask(String tcpSslYn, String tcpUrl, String tcpPort)
	{
		mTcpSslYn = tcpSslYn;
		mTcpUrl = tcpUrl;
		mTcpPort = tcpPort;
	}

	public void setListener(RTIConnectTaskListener listener)
	{
		mListener = listener;
	}

	@Override
	protected void onPreExecute()
	{
		// Closes any socket left from an earlier run before a new one is opened.
		if (mSocket != null && !mSocket.isClosed())
		{
			try
			{
				mSocket.close();
			}
			catch(IOException e)
			{
				DebugLog.exception(e);
				mSocket = null;
			}
		}
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		DebugLog.i(TAG, "");
		boolean ret = false;

		try
		{
			DebugLog.d(TAG, "mSocket is null -> create");

			String tcpSslYn = mTcpSslYn;
			String tcpUrl = mTcpUrl;
			// A non-numeric port throws NumberFormatException. The catch below turns this into a
			// false result, so the listener gets onFailConnection.
			int tcpPort = Integer.parseInt(mTcpPort);

			DebugLog.d(TAG, "tcpSslYn = " + tcpSslYn);
			DebugLog.d(TAG, "tcpUrl = " + tcpUrl);
			DebugLog.d(TAG, "tcpPort = " + tcpPort);

			InetAddress serverAddr = InetAddress.getByName(tcpUrl);

			DebugLog.d(TAG, "serverAddr = " + serverAddr.toString());

			SocketAddress sockaddr = new InetSocketAddress(serverAddr, tcpPort);
			SSLSocketFactory factory = null;

			// Only the exact string "Y" selects TLS. A null flag throws, and that also ends in
			// failure.
			if(tcpSslYn.equals("Y")) // SSL
			{
				DebugLog.d(TAG, "create SSLSocket");
				factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
				mSocket = (SSLSocket) factory.createSocket();
				SSLParameters sslParams = ((SSLSocket) mSocket).getSSLParameters();
				// Makes startHandshake verify the server certificate's host name, not just its
				// trust chain.
				sslParams.setEndpointIdentificationAlgorithm("HTTPS");
				((SSLSocket) mSocket).setSSLParameters(sslParams);
			}
			else
			{
				DebugLog.d(TAG, "SSLSocket");
				mSocket = new Socket();
			}

			// Blocks with no timeout until the connect succeeds or fails. For TLS, the handshake
			// must follow the connect.
			mSocket.connect(sockaddr);

			if (factory != null)
			{
				((SSLSocket) mSocket).startHandshake();
			}

			// If cancelled while connecting, the socket is closed and the listener is not handed
			// it. AsyncTask then calls onCancelled instead of onPostExecute, so neither result
			// callback runs.
			if (isCancelled())
			{
				DebugLog.w(TAG, "RTIConnectTask stop !!!!!");
				mSocket.close();
				return ret;
			}
			if (mListener != null)
			{
				mListener.onConnectInitial(mSocket, factory);
			}
			ret = true;
		}
		catch(Exception e)
		{
			DebugLog.exception(e);
			if(mSocket != null && !mSocket.isClosed())
			{
				try
				{
					mSocket.close();
				}
				catch(IOException ex)
				{
					DebugLog.exception(ex);
					mSocket = null;
				}
			}
		}
		return ret;
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		boolean ret = result.booleanValue();
		DebugLog.d(TAG, "socketConnect : ret : " + ret);

		if (ret)
		{
			if (mListener != null)
			{
				mListener.onPostConnection();
			}
		}
		else
		{
			if (mListener != null)
			{
				mListener.onFailConnection();
			}
		}
		// Marks the finished task as cancelled after the listener has been told the result.
		cancel(true);
		super.onPostExecute(result);
	}
}
