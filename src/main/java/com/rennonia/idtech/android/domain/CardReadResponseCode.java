/*
 * Translates integer result codes from a card reader into named outcomes, each carrying a text
 * message meant for display. A caller passes the raw code to convertIDTechError, which picks the
 * matching constant, then reads getDisplayMessage for the text to show. Each constant keeps its
 * message in a mutable field that setDisplayMessage can overwrite. Since each enum constant exists
 * only once, such a change is seen by every later user of that constant.
 */
package com.rennonia.idtech.android.domain;

public enum CardReadResponseCode {
    /**
     * convertIDTechError never returns any constant from here through DECLINED_OFFLINE. Code
     * obtains these nine only by naming them directly or through the enum's built-in valueOf and
     * values lookups.
     */
    USE_CHIP_READER("USE CHIP READER"),
    USE_MAGSTRIPE("USE MAGSTRIPE"),
    TERMINATE("TERMINATE"),
    CONTACTLESS_NOT_SUPPORTED("Contactless not supported"),
    SWIPE_CARD("Swipe card"),
    REMOVE_CARD_AND_TRY_SWIPE("Remove card and try swipe"),
    BAD_SWIPE("Invalid swipe"),
    FALLBACK_TO_SWIPE_FAILED("Waited for the card to be removed before trying swipe. Try again (remove card when prompted)."),
    DECLINED_OFFLINE("Declined Offline"),
    TRANSACTION_CANCELED("Transaction Canceled"),
    CTLS_TWO_CARDS("Contactless Two Cards"),
    CTLS_TERMINATE_TRY_ANOTHER("Contactless Terminate Try Another"),
    REQUEST_SIGNATURE("Request Signature"),
    FALLBACK_TO_CONTACT("Fallback To Contact"),
    FALLBACK_TO_OTHER("Fallback to Other"),
    MEMORY_NOT_ENOUGH("memory not enough"),
    SMARTCARD_FAIL("Smartcard fail"),
    SMARTCARD_INIT_FAILED("Smartcard init failed"),
    FALLBACK_SITUATION("Fallback Situation"),
    SMARTCARD_ABSENT("Smartcard Absent"),
    SMARTCARD_TIMEOUT("Smartcard Timeout"),
    PARSING_TAGS_FAILED("Parsing Tags failed"),
    CARD_DATA_ELEMENT_DUPLICATE("Card Data Element Duplicate"),
    DATA_FORMAT_INCORRECT("Data Format Incorrect"),
    APP_NO_TERM("App No Term"),
    AMANDATORY_OBJECT_MISSING("A Mandatory Object Missing"),
    APP_SELECTION_RETRY("App Selection Entry"),
    CARD_REJECTED("Card Rejected"),
    AIP_NOT_RECEIVED("Aip Not Received"),
    AFL_NOT_RECEIVED("Afl not received "),
    AFL_LEN_OUT_OF_RANGE("Afl length out of range"),
    SFI_OUT_OF_RANGE("Sfi out of range"),
    AFL_INCORRECT("Afl incorrect"),
    ISS_COD_TBL_OUT_OF_RANGE("Issuer code table out of range"),
    CRYPTOGRAM_TYPE_INCORRECT("Cryptogram type incorrect"),
    PSE_BY_CARD_NOT_SUPPORTED("Pse by card not supported"),
    LEN_INCORRECT("length incorrect"),
    CARD_COM_ERROR("Card communication error"),
    TSC_NOT_INCREASED("TSC not increased"),
    HASH_INCORRECT("Hash Incorrect"),
    ARC_NOT_PRESENCED("Arc not presenced"),
    ARC_INVALID("Arc Invalid"),
    COMM_NO_ONLINE("Comm no online"),
    TRAN_TYPE_INCORRECT("Transaction Type Incorrect"),
    APP_NO_SUPPORT("App no support"),
    APP_NOT_SELECT("App not select"),
    LANG_NOT_SELECT("Language not selected"),
    TERM_DATA_NOT_PRESENCED("Terminal data not present"),
    CVM_TYPE_UNKNOWN("CVM Type unknown"),
    CVM_AIP_NOT_SUPPORTED("CVm AIP not supported"),
    CVM_TAG_8E_MISSING("CVM Tag 8E missing"),
    CVM_TAG_8E_FORMAT_ERROR("CVM Tag 8E Format error"),
    CVM_CODE_IS_NOT_SUPPORTED("CVM is not supported"),
    CVM_COND_CODE_IS_NOT_SUPPORTED("CVM Conditon Code is not supported"),
    CVM_NO_MORE("CVM No More"),
    UNKNOWN("Undetermined issue"),
    CTLS_TERMINATE("Contactless Terminated");

    /**
     * Not final, so the text given at construction is only the starting value. It can be replaced
     * at runtime for the whole application, not per use.
     */
    private String displayMessage;

    /**
     * Enum constructors run once per constant when the class initialises. Each call receives the
     * string written beside the constant above, so the stored text can differ from the constant's
     * name in case and spelling.
     */
    private CardReadResponseCode(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     * Returns whatever text was last stored for this constant, which is the constructor value
     * unless setDisplayMessage has been called.
     */
    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     * Changes the message of the shared constant itself. Every caller of getDisplayMessage on this
     * constant, and every later convertIDTechError result that yields it, sees the new text.
     */
    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     * Tests the code against each known value in turn with separate if statements and no else.
     * Because every compared value is distinct, at most one branch assigns. For example, 0x5010
     * matches only the AIP_NOT_RECEIVED branch and that constant is returned. The method never
     * returns null and never throws for any int input.
     */
    public static CardReadResponseCode convertIDTechError(int val){
        CardReadResponseCode cardReadResponseCode = null;
        // The first seven checks use decimal literals and the rest use hex. Both compare the same
        // int, so 18 and 0x12 would be the same test.
        if(val==18){
            cardReadResponseCode = TRANSACTION_CANCELED;
        }
        if(val==122){
            cardReadResponseCode = CTLS_TWO_CARDS;
        }
        if(val==126){
            cardReadResponseCode = CTLS_TERMINATE;
        }
        if(val==125){
            cardReadResponseCode = CTLS_TERMINATE_TRY_ANOTHER;
        }
        if(val==130){
            cardReadResponseCode = REQUEST_SIGNATURE;
        }
        if(val==131){
            cardReadResponseCode = FALLBACK_TO_CONTACT;
        }
        if(val==132){
            cardReadResponseCode = FALLBACK_TO_OTHER;
        }
        // Hex codes come in groups by leading digit: 0x2xxx, 0x3xxx, 0x5xxx and 0x6xxx. Values
        // inside a group that have no branch, such as 0x5005 or 0x5008, fall through to UNKNOWN
        // below.
        if(val==0x2001){
            cardReadResponseCode = MEMORY_NOT_ENOUGH;
        }
        if(val==0x3002){
            cardReadResponseCode = SMARTCARD_FAIL;
        }
        if(val==0x3003){
            cardReadResponseCode = SMARTCARD_INIT_FAILED;
        }
        if(val==0x3004){
            cardReadResponseCode = FALLBACK_SITUATION;
        }
        if(val==0x3005){
            cardReadResponseCode = SMARTCARD_ABSENT;
        }
        if(val==0x3006){
            cardReadResponseCode = SMARTCARD_TIMEOUT;
        }

        if(val==0x5001){
            cardReadResponseCode = PARSING_TAGS_FAILED;
        }
        if(val==0x5002){
            cardReadResponseCode = CARD_DATA_ELEMENT_DUPLICATE;
        }
        if(val==0x5003){
            cardReadResponseCode = DATA_FORMAT_INCORRECT;
        }
        if(val==0x5004){
            cardReadResponseCode = APP_NO_TERM;
        }

        if(val==0x5006){
            cardReadResponseCode = AMANDATORY_OBJECT_MISSING;
        }
        if(val==0x5007){
            cardReadResponseCode = APP_SELECTION_RETRY;
        }

        if(val==0x5009){
            cardReadResponseCode = CARD_REJECTED;
        }
        if(val==0x5010) {
            cardReadResponseCode = AIP_NOT_RECEIVED;
        }
        if(val==0x5011) {
            cardReadResponseCode = AFL_NOT_RECEIVED;
        }
        if(val==0x5012) {
            cardReadResponseCode = AFL_LEN_OUT_OF_RANGE;
        }
        if(val==0x5013) {
            cardReadResponseCode = SFI_OUT_OF_RANGE;
        }

        if(val==0x5014) {
            cardReadResponseCode = AFL_INCORRECT;
        }
        if(val==0x5017) {
            cardReadResponseCode = ISS_COD_TBL_OUT_OF_RANGE;
        }
        if(val==0x5018) {
            cardReadResponseCode = CRYPTOGRAM_TYPE_INCORRECT;
        }
        if(val==0x5019) {
            cardReadResponseCode = PSE_BY_CARD_NOT_SUPPORTED;
        }
        if(val==0x5024) {
            cardReadResponseCode = LEN_INCORRECT;
        }
        if(val==0x5025) {
            cardReadResponseCode = CARD_COM_ERROR;
        }
        if(val==0x5026) {
            cardReadResponseCode = TSC_NOT_INCREASED;
        }
        if(val==0x5027) {
            cardReadResponseCode = HASH_INCORRECT;
        }
        if(val==0x5028) {
            cardReadResponseCode = ARC_NOT_PRESENCED;
        }
        if(val==0x5029) {
            cardReadResponseCode = ARC_INVALID;
        }
        if(val==0x5030) {
            cardReadResponseCode = COMM_NO_ONLINE;
        }
        if(val==0x5031) {
            cardReadResponseCode = TRAN_TYPE_INCORRECT;
        }
        if(val==0x5032) {
            cardReadResponseCode = APP_NO_SUPPORT;
        }
        if(val==0x5033) {
            cardReadResponseCode = APP_NOT_SELECT;
        }
        if(val==0x5034) {
            cardReadResponseCode = LANG_NOT_SELECT;
        }
        if(val==0x5035) {
            cardReadResponseCode = TERM_DATA_NOT_PRESENCED;
        }

        if(val==0x6001) {
            cardReadResponseCode = CVM_TYPE_UNKNOWN;
        }
        if(val==0x6002) {
            cardReadResponseCode = CVM_AIP_NOT_SUPPORTED;
        }
        if(val==0x6003) {
            cardReadResponseCode = CVM_TAG_8E_MISSING;
        }
        if(val==0x6004) {
            cardReadResponseCode = CVM_TAG_8E_FORMAT_ERROR;
        }
        if(val==0x6005) {
            cardReadResponseCode = CVM_CODE_IS_NOT_SUPPORTED;
        }
        if(val==0x6006) {
            cardReadResponseCode = CVM_COND_CODE_IS_NOT_SUPPORTED;
        }
        if(val==0x6007) {
            cardReadResponseCode = CVM_NO_MORE;
        }
        // 0xFFFF is mapped to UNKNOWN explicitly. This gives the same result the null fallback
        // would give.
        if(val==0xFFFF){
            cardReadResponseCode = UNKNOWN;
        }
        // Catches every value no branch matched, including negative numbers and zero, so callers
        // can read getDisplayMessage on the result without a null check. For example, passing 7
        // leaves the local null here and returns UNKNOWN with "Undetermined issue".
        if(cardReadResponseCode == null) {
            cardReadResponseCode = UNKNOWN;
        }
        // The result is one of the shared enum constants, so its display message is the same
        // object state that setDisplayMessage may have altered elsewhere.
        return cardReadResponseCode;
    }




}
