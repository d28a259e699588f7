package com.dalrotra.stockscreener.responseBean

/**
 * Answer of device_info: status is "1" when the device was registered.
 */
class DeviceInfoModel {
    var status: String? = null
    var message: String? = null
}
