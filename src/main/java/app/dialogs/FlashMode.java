/*
 * Flash modes; the test listeners pass the name() of NON_STOP or SMS_TEST to startFlashService.
 */
package app.dialogs;

public enum FlashMode {
    
    SMS, CALL, NOTIFICATION, TEST, SMS_TEST, NON_STOP, SOS;
}
