/*
 * Holds one payment's parameters as strings that start out empty, except plugin, which starts as
 * "0". setPayParam fills six fields by argument position; the other fields have their own setters,
 * and resetPayParam returns a subset of them to their initial values.
 */
package sdk.pay;

import java.util.ArrayList;
import java.util.List;

public class PayInfo {

    /**
     * Empty strings rather than null, so each getter returns "" until its field is set.
     */
    private String code = "", token = "", payTypeId = "", appId = "",
            comKey = "", paySystemId = "", keyAES = "",
            vectorAES = "";

    private String imgUrl = "";
    /**
     * Starts as an empty list; setPayTypeModels replaces the reference and getPayTypeModels
     * returns it directly, so callers share one list.
     */
    private List<PayTypeModel> payTypeModels = new ArrayList<>();

    public String getAliImgId()
    {
        return aliImgId;
    }

    public void setAliImgId(String aliImgId)
    {
        this.aliImgId = aliImgId;
    }

    private String aliImgId = "";

    public String getAliUrl()
    {
        return aliUrl;
    }

    public void setAliUrl(String aliUrl)
    {
        this.aliUrl = aliUrl;
    }

    private String openUrl = "";
    private String sdkFlag = "";
    private String payToken = "";
    private String wxAppId = "";
    private String payJson = "";
    private String aliUrl = "";

    /**
     * resetPayParam also restores this "0".
     */
    private String plugin = "0";

    public String getCode()
    {
        return code;
    }

    public String getToken()
    {
        return token;
    }

    public String getPayTypeId()
    {
        return payTypeId;
    }

    public String getAppId()
    {
        return appId;
    }

    public String getComKey()
    {
        return comKey;
    }

    public String getKeyAES()
    {
        return keyAES;
    }

    public String getVectorAES()
    {
        return vectorAES;
    }

    public String getPaySystemId()
    {
        return paySystemId;
    }

    public String getPlugin()
    {
        return plugin;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public String getPayJson()
    {
        return payJson;
    }

    public String getOpenUrl()
    {
        return openUrl;
    }

    public String getPayToken()
    {
        return payToken;
    }

    public String getSdkFlag()
    {
        return sdkFlag;
    }

    public String getWXAppId()
    {
        return wxAppId;
    }

    public List<PayTypeModel> getPayTypeModels()
    {
        return payTypeModels;
    }

    public void setPayTypeModels(List<PayTypeModel> payTypeModels)
    {
        this.payTypeModels = payTypeModels;
    }

    /**
     * Assigns by position: 0 appId, 1 keyAES, 2 vectorAES, 3 paySystemId, 4 code, 5 comKey.
     * Arguments past the sixth are ignored and missing ones leave their fields unchanged, so
     * setPayParam("a", "b") sets only appId and keyAES.
     */
    public void setPayParam(String... payParam)
    {
        for (int i = 0, len = payParam.length; i < len; i++) {
            switch (i)
            {
                case 0:
                    appId = payParam[i];
                    break;
                case 1:
                    keyAES = payParam[i];
                    break;
                case 2:
                    vectorAES = payParam[i];
                    break;
                case 3:
                    paySystemId = payParam[i];
                    break;
                case 4:
                    code = payParam[i];
                    break;
                case 5:
                    comKey = payParam[i];
                    break;
                default:
                    break;
            }
        }
    }

    public void setOpenUrl(String openUrl)
    {
        this.openUrl = openUrl;
    }

    public void setSdkFlag(String sdkFlag)
    {
        this.sdkFlag = sdkFlag;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setPayToken(String payToken)
    {
        this.payToken = payToken;
    }

    public void setWXAppId(String wxAppId)
    {
        this.wxAppId = wxAppId;
    }

    public void setPayTypeId(String payTypeId)
    {
        this.payTypeId = payTypeId;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setPayJson(String payJson)
    {
        this.payJson = payJson;
    }

    public void setPlugin(String plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Clears openUrl, sdkFlag, payToken, wxAppId, imgUrl, aliImgId and payJson and sets plugin
     * back to "0"; the positional fields from setPayParam, token, payTypeId, aliUrl and
     * payTypeModels keep their values.
     */
    public void resetPayParam()
    {
        openUrl = "";
        sdkFlag = "";
        payToken = "";
        wxAppId = "";

        imgUrl = "";
        aliImgId = "";
        payJson = "";
        payJson = "";
        plugin = "0";
    }

}
