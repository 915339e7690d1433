package uie.multiaccess.input;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.net.nsd.NsdServiceInfo;

/**
 * 表示一个输入设备实例对象。
 */
public final class UMAInputDevice {
	/**
	 * 标识为模拟输入设备。
	 */
	public static final int TYPE_SIMULATOR = 0;
	
	/**
	 * 标识为旋转/按压式输入设备。
	 */
	public static final int TYPE_ROTARY_SWITCH = 1;
	
	/**
	 * 标识为方向盘输入设备。
	 */
	public static final int TYPE_STEERING_SWITCH = 2;

	/**
	 * 标识为触摸数字化仪。
	 */
	public static final int TYPE_TOUCH_DIGITIZER = 10;
	
	// 以下为 GATT 协议 Device Info Service 定义的属性
	public static final int PROP_MANUFACTURER_NAME = 1;
	public static final int PROP_MODEL_NUMBER = 2;
	public static final int PROP_SERIAL_NUMBER = 3;
	public static final int PROP_HARDWARE_REVISION = 4;
	public static final int PROP_SOFTWARE_REVISION = 5;
	
	// 以下为 GATT 协议 Generic Service 定义的属性
	public static final int PROP_DEVICE_NAME = 11;
	public static final int PROP_APPEARANCE = 12;
		
	// 以下为 GATT 协议 Battery Service 定义的属性
	public static final int PROP_BATTERY_LEVEL = 21;

	
	private int type;

	private NsdServiceInfo serviceInfo;
	private BluetoothDevice device;
	private BluetoothGatt gatt;
	
	private String manufacturerName;
	private String modelNumber;
	private String serialNumber;
	private String hardwareRevision;
	private String softwareRevision;
	
	private String deviceName;
	
	private int appearance;
	private int batteryLevel;
	
	/**
	 * 创建并实例化一个类型为 {@link #TYPE_SIMULATOR TYPE_SIMULATOR} 的 {@link UMAInputDevice UMAInputDevice} 对象。
	 */
	public UMAInputDevice() {
		this.type = TYPE_SIMULATOR;
	}
	
	/**
	 * 创建并实例化一个类型为 {@link #TYPE_ROTARY_SWITCH TYPE_ROTARY_SWITCH} 的 {@link UMAInputDevice UMAInputDevice} 对象。
	 * 
	 * @param gatt BluetoothGatt 对象引用
	 * @throws IllegalArgumentException 当 gatt 为 null 时
	 */
	public UMAInputDevice(BluetoothGatt gatt) {
		if(null == gatt) {
			throw new IllegalArgumentException("gatt must not be null");
		}
		
		this.gatt = gatt;
		this.type = TYPE_ROTARY_SWITCH;
	}
	
	/**
	 * 创建并实例化一个类型为 {@link #TYPE_TOUCH_DIGITIZER TYPE_TOUCH_DIGITIZER} 用于发现触摸数字化仪的 {@link android.net.nsd.NsdServiceInfo NsdServiceInfo} 类型的 {@link UMAInputDevice UMAInputDevice} 对象。
	 * 
	 * @param serviceInfo NsdServiceInfo 对象
	 * @throws IllegalArgumentException 当 serviceInfo 为 null 时
	 */
	public UMAInputDevice(NsdServiceInfo serviceInfo) {
		if(null == serviceInfo) {
			throw new IllegalArgumentException("serviceInfo must not be null");
		}
		
		this.type = TYPE_TOUCH_DIGITIZER;
		this.serviceInfo = serviceInfo;
		this.deviceName = serviceInfo.getServiceName();
	}
	
	/**
	 * 创建并实例化一个类型为 {@link #TYPE_TOUCH_DIGITIZER TYPE_TOUCH_DIGITIZER} 的 {@link BluetoothDevice BluetoothDevice} 类型的 {@link UMAInputDevice UMAInputDevice} 对象。
	 * 
	 * @param device BluetoothDevice 对象
	 * @throws IllegalArgumentException 当 device 为 null 时
	 */
	public UMAInputDevice(BluetoothDevice device) {
		if(null == device) {
			throw new IllegalArgumentException("device must not be null");
		}
		
		this.type = TYPE_TOUCH_DIGITIZER;
		this.device = device;
		this.deviceName = device.getName();
	}

	/**
	 * 关闭当前蓝牙连接。
	 */
	public void close() {
		if(null != gatt) {
			gatt.close();
			gatt = null;
		}
	}
	
	/**
	 * 获取与此 {@link UMAInputDevice UMAInputDevice} 关联的 {@link BluetoothDevice BluetoothDevice} 对象。
	 * 
	 * @return BluetoothDevice 对象
	 */
	public BluetoothDevice getDevice() {
		if(null != gatt) {
			return gatt.getDevice();
		}
		
		return device;
	}
	
	/**
	 * 获取与此 {@link UMAInputDevice UMAInputDevice} 关联的 {@link BluetoothGatt BluetoothGatt} 对象。
	 * 
	 * @return BluetoothGatt 对象
	 */
	public BluetoothGatt getGatt() {
		return gatt;
	}
	
	/**
	 * 获取此 {@link UMAInputDevice UMAInputDevice} 指定类型的整数属性值。
	 * 
	 * @param propertyCode 属性代号
	 * @return 整数属性值
	 */
	public int getIntProperty(int propertyCode) {
		switch(propertyCode) {
		case PROP_APPEARANCE:
			return appearance;
		case PROP_BATTERY_LEVEL:
			return batteryLevel;
		}
		
		return -1;
	}
	
	/**
	 * 获取与此 {@link UMAInputDevice UMAInputDevice} 关联的 {@link android.net.nsd.NsdServiceInfo NsdServiceInfo} 对象。
	 * 
	 * @return NsdServiceInfo 对象
	 */
	public NsdServiceInfo getServiceInfo() {
		return serviceInfo;
	}

	/**
	 * 获取此 {@link UMAInputDevice UMAInputDevice} 指定类型的文本属性值。
	 * 
	 * @param propertyCode 属性代号
	 * @return 文本属性值
	 */
	public String getStringProperty(int propertyCode) {
		switch(propertyCode) {
		case PROP_MANUFACTURER_NAME:
			return manufacturerName;
		case PROP_MODEL_NUMBER:
			return modelNumber;
		case PROP_SERIAL_NUMBER:
			return serialNumber;
		case PROP_HARDWARE_REVISION:
			return hardwareRevision;
		case PROP_SOFTWARE_REVISION:
			return softwareRevision;
		case PROP_DEVICE_NAME:
			return deviceName;
		}
		
		return null;
	}
	
	/**
	 * 获取输入设备的类型，如 {@link #TYPE_SIMULATOR TYPE_SIMULATOR}、{@link #TYPE_ROTARY_SWITCH TYPE_ROTARY_SWITCH} 等。
	 * 
	 * @return 输入设备的类型
	 */
	public int getType() {
		return type;
	}

	/**
	 * 设置此 {@link UMAInputDevice UMAInputDevice} 对象的 {@link BluetoothGatt BluetoothGatt} 引用并将 {@link UMAInputDevice UMAInputDevice} 对象类型设置为 {@link #TYPE_ROTARY_SWITCH TYPE_ROTARY_SWITCH}。
	 * 
	 * @param gatt BluetoothGatt 对象
	 */
	public void setGatt(BluetoothGatt gatt) {
		this.gatt = gatt;
		this.type = TYPE_ROTARY_SWITCH;
	}
	
	/**
	 * 设置此 {@link UMAInputDevice UMAInputDevice} 指定类型的整数属性值。
	 * 
	 * @param propertyCode 属性代号
	 * @param propertyValue 整数属性值
	 */
	public void setIntProperty(int propertyCode, int propertyValue) {
		switch(propertyCode) {
		case PROP_BATTERY_LEVEL:
			batteryLevel = propertyValue;
			break;
		case PROP_APPEARANCE:
			appearance = propertyValue;
			break;
		}
	}
	
	/**
	 * 设置此 {@link UMAInputDevice UMAInputDevice} 指定类型的文本属性值。
	 * 
	 * @param propertyCode 属性代号
	 * @param propertyValue 文本属性值
	 */
	public void setStringProperty(int propertyCode, String propertyValue) {
		switch(propertyCode) {
		case PROP_MANUFACTURER_NAME:
			manufacturerName = propertyValue;
			break;
		case PROP_MODEL_NUMBER:
			modelNumber = propertyValue;
			break;
		case PROP_SERIAL_NUMBER:
			serialNumber = propertyValue;
			break;
		case PROP_HARDWARE_REVISION:
			hardwareRevision = propertyValue;
			break;
		case PROP_SOFTWARE_REVISION:
			softwareRevision = propertyValue;
			break;
		case PROP_DEVICE_NAME:
			deviceName = propertyValue;
			break;
		}
	}
}
