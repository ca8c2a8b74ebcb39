package com.belraro.mylibrary.utility.network;

/**
 * Endpoints of the library's own service.
 */
public interface LibConstant {

    String REGISTER_DEVICE_URL = "http://adservice.example/registerdevice.php";
}
