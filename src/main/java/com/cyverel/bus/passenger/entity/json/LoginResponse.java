/*
 * Gson target for account answers: data holds the user's id, name, picture, company status, real
 * name, token, ID card number, sex and a nested default invoice. A caller copies these into
 * UserPre, converting types where the two differ.
 */
package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to login and the other account calls: the user's data.
 */
public class LoginResponse extends CommResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * An int here, whereas UserPre.savaUserID takes a String, so the id is converted before
         * saving.
         */
        private int userId;
        private String userName;
        private String headPic;
        private int corpUserStatus;
        private String trueName;
        private String token;
        private String idCard;
        /**
         * A missing key leaves 0, which UserPre's sex comment reads as female rather than unknown
         * (-1).
         */
        private int sex;
        /**
         * A nested object that is null when the JSON has none; only its title is mapped.
         */
        private DefaultInvoice defaultInvoice;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getCorpUserStatus() {
            return corpUserStatus;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getToken() {
            return token;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getSex() {
            return sex;
        }

        public DefaultInvoice getDefaultInvoice() {
            return defaultInvoice;
        }

        public static class DefaultInvoice {

            private String invoiceTitle;

            public String getInvoiceTitle() {
                return invoiceTitle;
            }
        }
    }
}
