/*
 * Builds a TLS 1.2 SSLContext once, during construction, and hands out sockets from that context's
 * factory with only a filtered set of protocols and cipher suites enabled. The constructor runs
 * initAlogSSLSocketFactory, which must initialize mSSLContext before getProtocolList and
 * getCipherList run, because both read what that context supports. Every createSocket overload
 * delegates to the context's factory, then applies mProtocols and mCiphers to the new SSLSocket.
 * Both cipher-suite getters report the filtered list instead of the platform's full set.
 */
package com.android.alog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

class AlogSSLSocketFactory extends SSLSocketFactory {
	private static final String TAG = "AlogSSLSocketFactory";
	/**
	 * Assigned only in initAlogSSLSocketFactory during construction, so every createSocket
	 * overload and both list probes read an initialized context.
	 */
	private SSLContext mSSLContext;
	/**
	 * Holds TLSv1.2 alone when the context supports it, an empty array when it does not, or the
	 * fallback {"TLSv1"} when probing threw.
	 */
	private String[] mProtocols;
	/**
	 * Holds the preferred suites that the context supports, followed by the renegotiation SCSV, or
	 * the fixed fallback list when probing threw.
	 */
	private String[] mCiphers;
	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose)
			throws IOException {
		DebugLog.debugLog(TAG,"start - createSocket(Socket,String,int,boolean)");
		SSLSocketFactory factory = mSSLContext.getSocketFactory();
		// Layers TLS over the already connected socket s; autoClose decides whether closing the
		// returned socket also closes s.
		SSLSocket socket = (SSLSocket) factory.createSocket(s, host, port, autoClose);
		// Replaces the socket's default protocols and suites with the filtered lists, so each
		// overload must repeat these two calls or its sockets would keep the platform defaults.
		socket.setEnabledProtocols(mProtocols);
		socket.setEnabledCipherSuites(mCiphers);
		DebugLog.debugLog(TAG,"end - createSocket(Socket,String,int,boolean)");
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
			int localPort) throws IOException {
		DebugLog.debugLog(TAG,"start - createSocket(InetAddress,int,InetAddress,int)");
		SSLSocketFactory factory = mSSLContext.getSocketFactory();
		SSLSocket socket = (SSLSocket)factory.createSocket(address, port, localAddress, localPort);
		socket.setEnabledProtocols(mProtocols);
		socket.setEnabledCipherSuites(mCiphers);
		DebugLog.debugLog(TAG,"end - createSocket(InetAddress,int,InetAddress,int)");
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
			throws IOException {
		DebugLog.debugLog(TAG,"start - createSocket(String,int,InetAddress,int)");
		SSLSocketFactory factory = mSSLContext.getSocketFactory();
		SSLSocket socket = (SSLSocket)factory.createSocket(host, port, localHost, localPort);
		socket.setEnabledProtocols(mProtocols);
		socket.setEnabledCipherSuites(mCiphers);
		DebugLog.debugLog(TAG,"end - createSocket(String,int,InetAddress,int)");
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		DebugLog.debugLog(TAG,"start - createSocket(InetAddress,int)");
		SSLSocketFactory factory = mSSLContext.getSocketFactory();
		SSLSocket socket = (SSLSocket)factory.createSocket(host,port);
		socket.setEnabledProtocols(mProtocols);
		socket.setEnabledCipherSuites(mCiphers);
		DebugLog.debugLog(TAG,"end - createSocket(InetAddress,int)");
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		DebugLog.debugLog(TAG,"start - createSocket(String,int)");
		SSLSocketFactory factory = mSSLContext.getSocketFactory();
		SSLSocket socket = (SSLSocket)factory.createSocket(host,port);
		socket.setEnabledProtocols(mProtocols);
		socket.setEnabledCipherSuites(mCiphers);
		DebugLog.debugLog(TAG,"end - createSocket(String,int)");
		return socket;
	}

	public AlogSSLSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
		super();
		DebugLog.debugLog(TAG,"start - AlogSSLSocketFactory()");
		// Passing nulls makes SSLContext.init use the default key managers, the default trust
		// managers and a default SecureRandom.
		initAlogSSLSocketFactory(null, null, null);
		DebugLog.debugLog(TAG,"end - AlogSSLSocketFactory()");
	}
	private String[] getCipherList() {
		DebugLog.debugLog(TAG,"start - getCipherList()");
		// Order here is the preference order of the result, because the filter loop below walks
		// this array and keeps matches in sequence: 128-bit suites come before 256-bit, GCM before
		// CBC within each group.
		String[] StrOkCipherList = new String[]{
				"TLS_DHE_RSA_WITH_AES_128_GCM_SHA256",
				"TLS_DHE_RSA_WITH_CAMELLIA_128_GCM_SHA256",
				"TLS_DHE_RSA_WITH_AES_128_CBC_SHA256",
				"TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA256",
				"TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
				"TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA",
				
				"TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
				"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
				"TLS_ECDHE_ECDSA_WITH_CAMELLIA_128_GCM_SHA256",
				"TLS_ECDHE_RSA_WITH_CAMELLIA_128_GCM_SHA256",
				"TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
				"TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
				"TLS_ECDHE_ECDSA_WITH_CAMELLIA_128_CBC_SHA256",
				"TLS_ECDHE_RSA_WITH_CAMELLIA_128_CBC_SHA256",
				"TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
				"TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
				
				"TLS_RSA_WITH_AES_128_GCM_SHA256",
				"TLS_RSA_WITH_CAMELLIA_128_GCM_SHA256",
				"TLS_RSA_WITH_AES_128_CBC_SHA256",
				"TLS_RSA_WITH_CAMELLIA_128_CBC_SHA256",
				"TLS_RSA_WITH_AES_128_CBC_SHA",
				"TLS_RSA_WITH_CAMELLIA_128_CBC_SHA",
				
				"TLS_ECDH_ECDSA_WITH_AES_128_GCM_SHA256",
				"TLS_ECDH_RSA_WITH_AES_128_GCM_SHA256",
				"TLS_ECDH_ECDSA_WITH_CAMELLIA_128_GCM_SHA256",
				"TLS_ECDH_RSA_WITH_CAMELLIA_128_GCM_SHA256",
				"TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA256",
				"TLS_ECDH_RSA_WITH_AES_128_CBC_SHA256",
				"TLS_ECDH_ECDSA_WITH_CAMELLIA_128_CBC_SHA256",
				"TLS_ECDH_RSA_WITH_CAMELLIA_128_CBC_SHA256",
				"TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA",
				"TLS_ECDH_RSA_WITH_AES_128_CBC_SHA",
				
				"TLS_DHE_RSA_WITH_AES_256_GCM_SHA384",
				"TLS_DHE_RSA_WITH_CAMELLIA_256_GCM_SHA384",
				"TLS_DHE_RSA_WITH_AES_256_CBC_SHA256",
				"TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA256",
				"TLS_DHE_RSA_WITH_AES_256_CBC_SHA",
				"TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA",
				
				"TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
				"TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
				"TLS_ECDHE_ECDSA_WITH_CAMELLIA_256_GCM_SHA384",
				"TLS_ECDHE_RSA_WITH_CAMELLIA_256_GCM_SHA384",
				"TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384",
				"TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384",
				"TLS_ECDHE_ECDSA_WITH_CAMELLIA_256_CBC_SHA384",
				"TLS_ECDHE_RSA_WITH_CAMELLIA_256_CBC_SHA384",
				"TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
				"TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
				
				"TLS_RSA_WITH_AES_256_GCM_SHA384",
				"TLS_RSA_WITH_CAMELLIA_256_GCM_SHA384",
				"TLS_RSA_WITH_AES_256_CBC_SHA256",
				"TLS_RSA_WITH_CAMELLIA_256_CBC_SHA256",
				"TLS_RSA_WITH_CAMELLIA_256_CBC_SHA",
				
				"TLS_ECDH_ECDSA_WITH_AES_256_GCM_SHA384",
				"TLS_ECDH_RSA_WITH_AES_256_GCM_SHA384",
				"TLS_ECDH_ECDSA_WITH_CAMELLIA_256_GCM_SHA384",
				"TLS_ECDH_RSA_WITH_CAMELLIA_256_GCM_SHA384",
				"TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384",
				"TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384",
				"TLS_ECDH_ECDSA_WITH_CAMELLIA_256_CBC_SHA384",
				"TLS_ECDH_RSA_WITH_CAMELLIA_256_CBC_SHA384",
				"TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA",
				"TLS_ECDH_RSA_WITH_AES_256_CBC_SHA"
				};
		String[] StrSupportedCipherSuites = null;
		try
		{
			StrSupportedCipherSuites = mSSLContext.getSocketFactory().getSupportedCipherSuites();
			// Sorting is required because Arrays.binarySearch gives undefined results on an
			// unsorted array.
			Arrays.sort(StrSupportedCipherSuites);
		} catch (Exception e){
			DebugLog.errorLog(TAG,"Exception",e);
			DebugLog.debugLog(TAG,"end - getCipherList()");
			// This list is returned as is, without being checked against the suites the context
			// supports.
			return new String[]{
					"TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
					"TLS_DHE_DSS_WITH_AES_256_CBC_SHA",
					"TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
					"TLS_DHE_RSA_WITH_AES_256_CBC_SHA",
					"TLS_RSA_WITH_AES_256_CBC_SHA256",
					"TLS_RSA_WITH_AES_256_CBC_SHA",
					"TLS_RSA_WITH_AES_128_CBC_SHA256",
					"TLS_RSA_WITH_AES_128_CBC_SHA",
					"TLS_EMPTY_RENEGOTIATION_INFO_SCSV"};
		}
		DebugLog.debugLog(TAG,"Available Ciphers: " + StrSupportedCipherSuites.length);
		for(String strName : StrSupportedCipherSuites){
			DebugLog.debugLog(TAG,"  " + strName);
		}

		DebugLog.debugLog(TAG,"Ciphers: ");
		List<String> mList = new ArrayList<String>();
		for(int i=0;i<StrOkCipherList.length;i++){
			// binarySearch returns the match index, which is 0 or more, only on an exact name
			// match, and a negative insertion point otherwise. If
			// "TLS_RSA_WITH_AES_128_GCM_SHA256" is supported, it is kept; a missing Camellia suite
			// returns a negative value and is skipped.
			int nRet = Arrays.binarySearch(StrSupportedCipherSuites, StrOkCipherList[i]);
			if(nRet >= 0){
				mList.add(StrOkCipherList[i]);
			}
		}
		// Appended in every non-fallback case, so the result holds at least this one entry even
		// when no preferred suite matched.
		mList.add("TLS_EMPTY_RENEGOTIATION_INFO_SCSV");
		DebugLog.debugLog(TAG,"end - getCipherList()");
		return mList.toArray(new String[0]);
	}

	private String[] getProtocolList() {
		DebugLog.debugLog(TAG,"start - getProtocolList()");
		// Only TLSv1.2 is accepted, even if the context also supports other versions.
		String[] StrOkProtocolList = new String[] {
				"TLSv1.2"
		};
		String[] StrSupportedProtocols = null;
		SSLSocket mSslSocket = null;
		try {
			// An unconnected throwaway socket is created only to read its supported protocols; the
			// finally block closes it on both the success path and the fallback path.
			mSslSocket = (SSLSocket) mSSLContext.getSocketFactory().createSocket();
			StrSupportedProtocols = mSslSocket.getSupportedProtocols();
			Arrays.sort(StrSupportedProtocols);
		} catch (Exception e) {
			DebugLog.errorLog(TAG,"Exception",e);
			DebugLog.debugLog(TAG,"end - getProtocolList()");
			// Returned without a support check, and with a protocol that differs from the one the
			// context was requested for.
			return new String[] {
					"TLSv1"
			};
		} finally {
			if (null != mSslSocket) {
				try {
					mSslSocket.close();
				} catch (IOException e) {
					DebugLog.errorLog(TAG,"IOException",e);
				}
			}
		}
		List<String> mList = new ArrayList<String>();
		DebugLog.debugLog(TAG,"Protocols: ");
		for (String str : StrOkProtocolList) {
			// If TLSv1.2 is absent, the loop adds nothing and the method returns an empty array.
			int nRet = Arrays.binarySearch(StrSupportedProtocols, str);
			if (nRet >= 0) {
				mList.add(str);
			}
		}
		DebugLog.debugLog(TAG,"end - getProtocolList()");
		return mList.toArray(new String[0]);
	}

	private void initAlogSSLSocketFactory(KeyManager[] keyManager, TrustManager[] trustManager, SecureRandom random) throws KeyManagementException, NoSuchAlgorithmException{
		DebugLog.debugLog(TAG,"start - initAlogSSLSocketFactory(KeyManager[],TrustManager[],SecureRandom)");
		// Throws NoSuchAlgorithmException when the platform has no TLSv1.2 provider, and init
		// throws KeyManagementException on bad managers; both propagate out of the constructor.
		mSSLContext = SSLContext.getInstance("TLSv1.2");
		mSSLContext.init(keyManager, trustManager, random);
		
		// Must run after init above, since both probes call mSSLContext.getSocketFactory(), which
		// requires an initialized context.
		mProtocols = getProtocolList();
		DebugLog.debugLog(TAG,"Support Protocols: " + mProtocols.length);
		for(String strName : mProtocols){
			DebugLog.debugLog(TAG,"  " + strName);
		}
		
		
		mCiphers = getCipherList();
		DebugLog.debugLog(TAG,"Support Ciphers: " + mCiphers.length);
		for(String strName : mCiphers){
			DebugLog.debugLog(TAG,"  " + strName);
		}
		DebugLog.debugLog(TAG,"end - initAlogSSLSocketFactory(KeyManager[],TrustManager[],SecureRandom)");
	}

	@Override
	public String[] getDefaultCipherSuites() {
		DebugLog.debugLog(TAG,"start - getDefaultCipherSuites()");
		DebugLog.debugLog(TAG,"end - getDefaultCipherSuites()");
		// Returns the field's own array, so a caller that changes its entries also changes the
		// suites enabled on sockets created afterward.
		return mCiphers;
	}

	@Override
	public String[] getSupportedCipherSuites() {
		DebugLog.debugLog(TAG,"start - getSupportedCipherSuites()");
		DebugLog.debugLog(TAG,"end - getSupportedCipherSuites()");
		// Reports the same filtered array as getDefaultCipherSuites, so callers see no suite
		// beyond the ones this factory enables.
		return mCiphers;
	}
	
}
