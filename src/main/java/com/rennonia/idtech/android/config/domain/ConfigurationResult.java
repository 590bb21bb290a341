/*
 * Reports the outcome of a configuration step. The outcome is either a plain success flag, or a
 * failure that carries a return code and a message.
 */
package com.rennonia.idtech.android.config.domain;

public class ConfigurationResult {

    private boolean success;
    private Integer idTechCommandReturnCode;
    private String message;

    /**
     * With this constructor, idTechCommandReturnCode and message stay null. A null code therefore
     * marks a result built without a command code.
     */
    public ConfigurationResult(boolean success) {
        this.success = success;
    }

    /**
     * This constructor always sets success to false. A later setSuccess(true) can still flip that,
     * leaving a successful result that keeps its code and message.
     */
    public ConfigurationResult(Integer idTechCommandReturnCode, String message) {
        this.idTechCommandReturnCode = idTechCommandReturnCode;
        this.message = message;
        success = false;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Integer getIdTechCommandReturnCode() {
        return idTechCommandReturnCode;
    }

    public void setIdTechCommandReturnCode(Integer idTechCommandReturnCode) {
        this.idTechCommandReturnCode = idTechCommandReturnCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
