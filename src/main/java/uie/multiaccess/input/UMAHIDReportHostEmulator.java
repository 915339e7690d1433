/*
 * Runs a background thread that listens on a TCP port, keeps one client at a time, and turns its
 * text stream into input callbacks. One selector drives both accepting and reading. When a new
 * connection is accepted, any earlier client is closed and reported as disconnected, then a fresh
 * simulated UMAInputDevice is reported as connected, and each change sends a broadcast. Bytes are
 * buffered until a newline, and the letters seen on that line produce one rotate, translate,
 * long-press or button callback. start and stop create and shut down the thread, and the thread
 * closes every channel when it exits.
 */
package uie.multiaccess.input;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uie.multiaccess.util.UMALog;

/**
 * 接收解析指定用于模拟 HID Report Host 的 TCP 端口数据并调用上层事件回调方法。
 */
public class UMAHIDReportHostEmulator {
	/**
	 * Holds the server socket, the selector and the current device, and only this thread does
	 * socket work on them.
	 */
	private class HidServerThread extends Thread {
		private ServerSocketChannel serverChannel;
		private volatile Selector selector;
		private volatile boolean closing;
		
		private UMAInputDevice inputDevice;
		
		/**
		 * Closing the selector makes select throw ClosedSelectorException, which ends run quietly,
		 * and join then waits until the finally block has closed the channels.
		 */
		public void shutdown() {
			closing = true;
			try {
				if(null != selector) {
					selector.close();
				}
				this.join();
			} catch (IOException | InterruptedException e) {
			}
		}
		
		@Override
		public void run() {
			// A single 8192-byte buffer is shared because only one client is kept, and it carries
			// the unfinished tail of a line from one read to the next.
			ByteBuffer buffer = ByteBuffer.allocateDirect(8192);
			List<SocketChannel> clients = new ArrayList<>();
			
			try {
				serverChannel = ServerSocketChannel.open();
				serverChannel.socket().bind(new InetSocketAddress(port));
				serverChannel.socket().setReuseAddress(true);
				serverChannel.configureBlocking(false);
				UMALog.i("HID Report Host emulator is running on 0.0.0.0:%d", port);
				
				selector = Selector.open();
				// If shutdown already ran before the selector existed, closing it here makes the
				// register call below throw ClosedSelectorException, so run stops at once.
				if(closing) {
					selector.close();
				}
				SelectionKey selectKey = serverChannel.register(selector, SelectionKey.OP_ACCEPT);
				
				while(true) {
					selector.select();
					
					for(Iterator<SelectionKey> iterKeys = selector.selectedKeys().iterator(); iterKeys.hasNext();) {
						SelectionKey key = iterKeys.next();
						iterKeys.remove();
						
						// Only the server key accepts, and every other key belongs to a client
						// channel.
						if(key == selectKey) {
							if(key.isAcceptable()) {
								// A new connection replaces the current one, and the buffer is
								// cleared so bytes left from the old client cannot join the new
								// client's first line.
								if(null != inputDevice) {
									for(SocketChannel channel : clients) {
										channel.close();
									}
									clients.clear();
									
									callback.onInputDeviceDisconnected(inputDevice);
									inputDevice = null;
									
									Intent intent = new Intent("viperlib.input.device.INPUT_DEVICE_DISCONNECTED");
									context.sendBroadcast(intent);
								}
								((Buffer) buffer).clear();
								
								SocketChannel channel = serverChannel.accept();
								channel.configureBlocking(false);
								channel.socket().setTcpNoDelay(true);
								channel.register(selector, SelectionKey.OP_READ);
								clients.add(channel);
								
								inputDevice = new UMAInputDevice();
								callback.onInputDeviceConnected(inputDevice);
								Intent intent = new Intent("viperlib.input.device.INPUT_DEVICE_CONNECTED");
								context.sendBroadcast(intent);
							}
						} else {
							SocketChannel channel = (SocketChannel)key.channel();
							
							if(key.isReadable()) {
								// The counters restart on every read, but the scan always begins
								// at index 0, so a line carried over from an earlier read is
								// counted in full, once.
								int nRotated = 0;
								int nTranslatedX = 0, nTranslatedY = 0;
								int nButton1Up = 0, nButton1Down = 0, nButton2 = 0, nButton3 = 0, nButton4 = 0;
								int nLongPress = 0;
								
								int nReadBytes = channel.read(buffer);
								
								if(nReadBytes > 0) {
									int nBufferedBytes = buffer.position();
									int nLineStart = 0;
									// For example, a buffer holding "rr\nl" gives onRotateEvent(2,
									// 1) at the newline, then nLineStart becomes 3 and "l" waits
									// for the next read.
									for(int i=0; i<nBufferedBytes; i++) {
										byte b = buffer.get(i);
										
										switch(b) {
										case 'u':
											nButton1Up = 1;
											break;
										case 'd':
											nButton1Down = 1;
											break;
										case 'H':
											nButton3 = 1;
											break;
										case 'B':
											nButton2 = 1;
											break;
										case 'V':
											nButton4 = 1;
											break;
										case 'P':
											nLongPress = 1;
											break;
										case 'r':
											nRotated++;
											break;
										case 'R':
											nRotated--;
											break;
										case 'l':
											nTranslatedX++;
											break;
										case 'h':
											nTranslatedX--;
											break;
										case 'j':
											nTranslatedY++;
											break;
										case 'k':
											nTranslatedY--;
											break;
										// Each line gives one callback, in this priority:
										// rotation, translation, long press, button 1 up, button 1
										// down, then buttons 3, 2 and 4. A positive rotation uses
										// direction 1 and a negative one uses direction 2 with its
										// size, so "rRR\n" gives onRotateEvent(1, 2).
										case '\n':
											if(nRotated > 0) {
												callback.onRotateEvent(nRotated, 1);
											} else if(nRotated < 0) {
												callback.onRotateEvent(-nRotated, 2);
											} else if(nTranslatedX != 0 || nTranslatedY != 0) {
												callback.onTranslateEvent(nTranslatedX, nTranslatedY);
											} else if(nLongPress != 0) {
												callback.onLongPressButtonEvent(1, 0);
												callback.onLongPressButtonEvent(1, 1);
											}  else if(nButton1Up > 0) {
												callback.onPressUpButtonEvent(1);
											} else if(nButton1Down > 0) {
												callback.onPressDownButtonEvent(1);
											} else  if(nButton3 > 0) {
												callback.onPressDownButtonEvent(3);
												callback.onPressUpButtonEvent(3);
											} else if(nButton2 > 0) {
												callback.onPressDownButtonEvent(2);
												callback.onPressUpButtonEvent(2);
											} else if(nButton4 > 0) {
												callback.onPressDownButtonEvent(4);
												callback.onPressUpButtonEvent(4);
											} else {
												// i - nLineStart counts the bytes before the
												// newline, so "\n" (0) and "\r\n" (1) give a click
												// while "xy\n" (2) does nothing.
												if(i - nLineStart <= 1) {
													// 仅收到回车时按单击处理
													callback.onPressDownButtonEvent(1);
													callback.onPressUpButtonEvent(1);
												}
											}
											nRotated = 0;
											nTranslatedX = 0; nTranslatedY = 0;
											nButton1Up = 0; nButton1Down = 0; nButton2 = 0; nButton3 = 0; nButton4 = 0;
											nLongPress = 0;
											nLineStart = i + 1;
											break;
										}
									}
									
									((Buffer) buffer).limit(nBufferedBytes).position(nLineStart);
									// Setting the limit and position before compact moves the
									// bytes after the last newline to the start, and position is
									// left at their count.
									buffer.compact();
									// A full buffer with no newline is thrown away so the next
									// read has room.
									if(!buffer.hasRemaining()) {
										((Buffer) buffer).clear();
									}
								} else if(nReadBytes < 0) {
									// At end of stream the key and channel are dropped and a
									// disconnect is reported.
									key.cancel();
									key.attach(null);
									
									clients.remove(channel);
									channel.close();
									
									callback.onInputDeviceDisconnected(inputDevice);
									inputDevice = null;

									Intent intent = new Intent("viperlib.input.device.INPUT_DEVICE_DISCONNECTED");
									context.sendBroadcast(intent);
								}
							}
						}
					}
				}
			} catch(ClosedSelectorException e) {
			} catch(IOException e) {
				UMALog.e(UMALog.stringifyStackTrace(e));
			} catch(Exception e) {
				UMALog.e(UMALog.stringifyStackTrace(e));
			} finally {
				// Runs whether the loop ended through shutdown or an error, so no channel stays
				// open after the thread ends.
				for(SocketChannel client : clients) {
					try {
						client.close();
					} catch (IOException e) {
					}
				}
				
				if(serverChannel != null && serverChannel.isOpen()) {
					try {
						serverChannel.close();
					} catch (IOException e) {
						UMALog.e(UMALog.stringifyStackTrace(e));
					}
				}
			}
			
			UMALog.i("HID Report Host Emulator stopped");
		}
	}
	
	private Context context;
	private int port;
	private UMAHIDManagerCallback callback;
	
	/**
	 * Null while stopped, and start and stop use it to tell whether a thread is running.
	 */
	private HidServerThread serverThread;
	
	/**
	 * 创建并实例化 HIDReportHostEmulator 对象。
	 * 
	 * @param context
	 * @param port 监听的端口号
	 * @param callback 输入设备事件回调
	 */
	public UMAHIDReportHostEmulator(Context context, int port, UMAHIDManagerCallback callback) {
		this.context = context;
		this.port = port;
		this.callback = callback;
	}
	
	/**
	 * 启动 HID Report Host 模拟服务。
	 * 
	 * @return 是否启动成功
	 */
	public boolean start() {
		// A second start while a thread runs returns false and keeps the existing thread.
		if(null == serverThread) {
			serverThread = new HidServerThread();
			serverThread.start();
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * 停止 HID Report Host 模拟服务。
	 * 
	 * @return 是否停止成功
	 */
	public boolean stop() {
		if(null != serverThread) {
			// Blocks until the server thread has ended.
			serverThread.shutdown();
			serverThread = null;
			
			return true;
		}
		
		return false;
	}
}
