package com.huawei.rcs.login;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogin;

/**
 * All state here is static, so a single callback serves every login in the process.
 */
public class LoginAkaAuth
{
	/**
	 * AKA algorithm success
	 */
	public static final int AKA_ALGORITHM_SUCCESS = 0;
	/**
	 * AKA algorithm synchronization failure flag.
	 */
    public static final int AKA_ALGORITHM_SYNC_FAILURE = 1;
    /**
     * AKA algorithm failure flag.
     */
    public static final int AKA_ALGORITHM_FAILURE = 2;
    
    /**
     * AKA success
     */
    public static final int AKA_OK = 0;
    /**
     * AKA failure
     */
    public static final int AKA_FAILED = 1;

	// AKA callback interface
    private static AkaCallback akaCallback = null;
    
    /**
     * AKA authentication parameter
     */
    public static class AkaAuthParams
    {
        /**
         * user
         */
        private String user;
        
        /**
         * Input AKA authentication random value RAND
         */
        private byte[] rand;
        /**
         * Input AKA authentication parameter AUTN
         */
        private byte[] autn;

        public byte[] getAutn()
        {
            return autn;
        }

        public byte[] getRand()
        {
            return rand;
        }

        public String getUser()
        {
            return user;
        }

        /**
         * The setters are protected, so only this package or a subclass fills in a request; the
         * application reads it through the public getters.
         */
        protected void setAutn(byte[] autn)
        {
            this.autn = autn;
        }


        protected void setRand(byte[] rand)
        {
            this.rand = rand;
        }

        protected void setUser(String user)
        {
            this.user = user;
        }
    }
    
    
    /**
     * AKA authentication request
     */
    public interface AkaCallback
    {
        public int sendAkaAuthRequest(AkaAuthParams param);
    }

    /**
     * AKA authentication response
     */
    public static class AkaResult
    {
        /**
         * user
         */
        private String user;

        /**
         * AKA returns parameter
         * 
         * @see com.huawei.rcs.login.LoginAkaAuth#AKA_ALGORITHM_SUCCESS
         * @see com.huawei.rcs.login.LoginAkaAuth#AKA_ALGORITHM_SYNC_FAILURE
         * @see com.huawei.rcs.login.LoginAkaAuth#AKA_ALGORITHM_FAILURE
         */
        private int status;
        
        /**
         * AKA parameters, such as RES or AUTS.
         */
        private byte[] akaData;

        /**
         * The getters are protected, so the application fills a result through the public setters
         * and only this package reads it back.
         */
        protected byte[] getAkaData()
        {
            return akaData;
        }

        protected int getStatus()
        {
            return status;
        }

        protected String getUser()
        {
            return user;
        }

        public void setAkaData(byte[] akaData)
        {
            this.akaData = akaData;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setUser(String user)
        {
            this.user = user;
        }
    }
	
    /**
     * Obtain an AKA callback interface.
     * 
     * @return AKA callback interface
     */
    protected static AkaCallback getAkaCallback()
    {
        return akaCallback;
    }

    /**
     * Send AKA authentication response
     * 
     * @param akaResult AKA result parameter
     * @return Result code
     * @see com.huawei.rcs.login.LoginAkaAuth#AKA_OK
     * @see com.huawei.rcs.login.LoginAkaAuth#AKA_FAILED
     */
	public static int setAkaAuthResponse(AkaResult akaResult)
	{
		// A null result returns AKA_FAILED without logging out, unlike an unrecognised status.
		if(null == akaResult)
        {
		    SciLog.logApi("AKA","setAkaAuthRespnse akaResult is null");
            return AKA_FAILED;
        }
		
		int errorCode = AKA_FAILED;
		int iResult = akaResult.getStatus();
		// Status 0 sends RES and status 1 sends AUTS for resynchronisation; any other value,
		// including AKA_ALGORITHM_FAILURE, ends the session.
		switch (iResult)
		{
		case AKA_ALGORITHM_SUCCESS:
			errorCode = procAkaAuthSuccess(akaResult);
			break;
		case AKA_ALGORITHM_SYNC_FAILURE:
			errorCode = procAkaAuthSyncFail(akaResult);
			break;
		default:
			// The logout return code becomes this method's result.
			errorCode = SciLogin.logout();
			break;
		}
		
		SciLog.logApi("AKA","setAkaAuthRespnse iResult: " + iResult + ", errorCode: " + errorCode);
		
		return errorCode;
	}
	 private static int procAkaAuthSyncFail(AkaResult akaResult)
    {
        byte[] bAuts = akaResult.getAkaData();
        // Missing AUTS returns AKA_FAILED without logging out, so the session is left as it was.
        if(null == bAuts)
        {
            SciLog.logApi("AKA","procAkaAuthSyncFail bAuts is null");
            return AKA_FAILED;
        }
        
        // AUTS goes in the third argument with RES null; procAkaAuthSuccess uses the opposite
        // layout.
        return SciLogin.sendAkaAuthResponse(0, null, bAuts);
    }
    private static int procAkaAuthSuccess(AkaResult akaResult)
    {
        byte[] bRes = akaResult.getAkaData();
        // Missing RES returns AKA_FAILED and nothing is sent to SciLogin.
        if(null == bRes)
        {
            SciLog.logApi("AKA","procAkaAuthSuccess bRes is null");
            return AKA_FAILED;
        }
        
        return SciLogin.sendAkaAuthResponse(0, bRes, null);
    }

    /**
     * Set AKA authentication interface 
     * @param callback AKA authentication interface
     */
	public static void setAkaCallback(AkaCallback callback)
	{
		// This replaces any earlier callback; passing null clears it, and getAkaCallback then
		// returns null.
		LoginAkaAuth.akaCallback = callback;
	}
	

}
