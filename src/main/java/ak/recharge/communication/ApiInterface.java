/*
 * Declares the Retrofit contract through which the app reaches its backend: each method maps to
 * one relative path, and Retrofit turns the annotations into an HTTP request whose reply body is
 * read into the named model class by the converter set on the Retrofit instance. Most methods are
 * form-encoded POSTs, where the annotation keys, not the Java parameter names, become the body
 * fields. The OperatorFetch, DTHINFOCheck, CircleList and Operatorplan calls are GETs that put
 * their values in the query string instead. Nothing is sent until the returned Call is executed or
 * enqueued. The value most calls have in common is the Tokenid string the caller passes, and the
 * interface links no call to another.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.AboutUsPojo;
import ak.recharge.communication.pojo.AddMemberPojo;
import ak.recharge.communication.pojo.AddbankPojo;
import ak.recharge.communication.pojo.AddmemberOtp;
import ak.recharge.communication.pojo.BankDetalePojo;
import ak.recharge.communication.pojo.BillFactchPojo;
import ak.recharge.communication.pojo.BillInfoPojo;
import ak.recharge.communication.pojo.BookComplentPojo;
import ak.recharge.communication.pojo.ChangepasswordPojo;
import ak.recharge.communication.pojo.CircleListPojo;
import ak.recharge.communication.pojo.CommissionPojo;
import ak.recharge.communication.pojo.ComplentlistPojo;
import ak.recharge.communication.pojo.ContactPojo;
import ak.recharge.communication.pojo.CreditrechargPojo;
import ak.recharge.communication.pojo.DashBordPojo;
import ak.recharge.communication.pojo.DebitListPojo;
import ak.recharge.communication.pojo.DebitPojo;
import ak.recharge.communication.pojo.DeletBenficiaryPojo;
import ak.recharge.communication.pojo.DeleteBank;
import ak.recharge.communication.pojo.FeedbackAddPojo;
import ak.recharge.communication.pojo.ForgotPasswordPojo;
import ak.recharge.communication.pojo.FundRequesPojo;
import ak.recharge.communication.pojo.InfoDthPojo;
import ak.recharge.communication.pojo.LogInPojo;
import ak.recharge.communication.pojo.MoneyTransfer_VerifyPojo;
import ak.recharge.communication.pojo.NewMoneyTransferPojo;
import ak.recharge.communication.pojo.OpretorFatchPojo;
import ak.recharge.communication.pojo.OpretorsPojo;
import ak.recharge.communication.pojo.OtpVerify;
import ak.recharge.communication.pojo.PackageListPojo;
import ak.recharge.communication.pojo.PakagePojo;
import ak.recharge.communication.pojo.PaymentRequestPojo;
import ak.recharge.communication.pojo.PinCheckPojo;
import ak.recharge.communication.pojo.PojoBrowser;
import ak.recharge.communication.pojo.PojoCreditList;
import ak.recharge.communication.pojo.PojoMoneyTransHis;
import ak.recharge.communication.pojo.PojoOtpRequest;
import ak.recharge.communication.pojo.PojoRemitterValidate;
import ak.recharge.communication.pojo.PojoRoffer;
import ak.recharge.communication.pojo.PojoStateList;
import ak.recharge.communication.pojo.Pojo_AddBeneficiary;
import ak.recharge.communication.pojo.Pojo_Beneficiary_Bank_List;
import ak.recharge.communication.pojo.Pojo_Register;
import ak.recharge.communication.pojo.Pojo_Search_No;
import ak.recharge.communication.pojo.PojoPostpaidSpinner;
import ak.recharge.communication.pojo.RechargPojo;
import ak.recharge.communication.pojo.RechargReportPojo;
import ak.recharge.communication.pojo.TransectionPojo;
import ak.recharge.communication.pojo.UpdateBankPojo;
import ak.recharge.communication.pojo.UpdateUserProfilePojo;
import ak.recharge.communication.pojo.UserListPojo;
import ak.recharge.communication.pojo.UserProfilePojo;
import ak.recharge.communication.pojo.UserdataPojo;
import ak.recharge.communication.pojo.UserpaymentrequestPojo;
import ak.recharge.communication.pojo.WalletRequestUpdatePojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    //LoginRequest
    @FormUrlEncoded
    @POST("Login")
    Call<LogInPojo> loginrequest(@Field("Name") String mobile,@Field("Pass") String password );

    //RegisterRequest
    @FormUrlEncoded
    @POST("RegisterUser")
    Call<PojoOtpRequest> register(@Field("Mobileno") String mobile,@Field("Email") String email,@Field("Name") String name,
                             @Field("Password") String password, @Field("DOB") String dob, @Field("OTP") String otp);


    //   UserApi
    @FormUrlEncoded
    @POST("UserDayBook")
    Call<UserdataPojo> userdaybook(@Field("Tokenid") String Tokenid, @Field("formdate") String formdate);

    @FormUrlEncoded
    @POST("AboutUs")
    Call<AboutUsPojo> aboutusdetail(@Field("Tokenid") String Tokenid);

    /**
     * Same single-field shape as aboutusdetail, with the reply read into ContactPojo.
     */
    @FormUrlEncoded
    @POST("Contact")
    Call<ContactPojo> contactdetail(@Field("Tokenid") String Tokenid);

    /**
     * Sends only the token and reads the BankDetails reply into BankDetalePojo.
     */
    @FormUrlEncoded
    @POST("BankDetails")
    Call<BankDetalePojo> bankdetailedata(@Field("Tokenid") String Tokenid);

    //WalletRequest Api

    @FormUrlEncoded
    @POST("WalletRequst")
    Call<PaymentRequestPojo> wallet_reqSubmit_callback(@Field("Tokenid") String Tokenid, @Field("RequestTo") String memberId,@Field("Amount") String amount,
                                                       @Field("Mode") String mode, @Field("Bankid") String bankId, @Field("RefrenceNo") String refrenceNo);


    /**
     * Takes just the token, like userpaymentrequset further down, but reads a different model.
     */
    @FormUrlEncoded
    @POST("FundRequestList")
    Call<FundRequesPojo> fund_list_callback(@Field("Tokenid") String Tokenid);



    /**
     * The token is the only input, and the Commission reply goes to CommissionPojo.
     */
    @FormUrlEncoded
    @POST("Commission")
    Call<CommissionPojo> commisiondeata(@Field("Tokenid") String Tokenid);



    /**
     * The five bank fields go out as plain text. This declaration checks no format for IFSC or the
     * account number, so any such rule lives with the caller or the server.
     */
    @FormUrlEncoded
    @POST("ADDBANK")
    Call<AddbankPojo> addbankdata(@Field("Tokenid") String Tokenid, @Field("BankName") String bankName, @Field("AccountNumber") String accountNumber,
                                  @Field("IFSC") String IFSC, @Field("AccountHolderName") String accountHolderName);

    /**
     * The id field picks the record. It uses the same id key that UpdateBank sends alongside the
     * bank fields.
     */
    @FormUrlEncoded
    @POST("deletebank")
    Call<DeleteBank> deletebankdata(@Field("Tokenid") String Tokenid, @Field("id") String id);


    @FormUrlEncoded
    @POST("UpdateBank")
    Call<UpdateBankPojo> updatebankdata(@Field("Tokenid") String Tokenid, @Field("BankName") String bankName, @Field("AccountNumber") String accountNumber,
                                        @Field("IFSC") String IFSC, @Field("AccountHolderName") String accountHolderName, @Field("id") String id);

//*************Membersection Api*****Membersection Api************Membersection Api*****Membersection Api************Membersection Api*****
//*Membersection Api************Membersection Api*****Membersection Api************Membersection ApiMembersection ApiMembersection ApiMembersection
//Api

    @FormUrlEncoded
    @POST("Addmemberotpsend")
    Call<AddmemberOtp> addmemberotp(@Field("Tokenid") String Tokenid, @Field("Mobileno") String mobileno);

    /**
     * Shares the AddmemberOtp reply model with addmemberotp. Its extra otp key is lowercase,
     * unlike the OTP key used by register and otpvalidate.
     */
    @FormUrlEncoded
    @POST("AddmemberActivecheck")
    Call<AddmemberOtp> otpcheckto(@Field("Tokenid") String Tokenid, @Field("Mobileno") String mobileno, @Field("otp") String otp);

    /**
     * The parameter PANCardNo is sent under the key PanCardNo, and shopname under ShopName. Only
     * the annotation strings reach the server, so renaming parameters changes nothing on the wire,
     * but editing those strings changes the request.
     */
    @FormUrlEncoded
    @POST("Addmember")
    Call<AddMemberPojo> addmemberdata(@Field("Tokenid") String Tokenid, @Field("Name") String name, @Field("Mobileno") String mobileno,
                                      @Field("Email") String email, @Field("Password") String password, @Field("IP") String ip, @Field("ShopName") String shopname,
                                      @Field("PanCardNo") String PANCardNo);

    /**
     * PackageType and IP are plain strings, and the interface puts no limit on their values.
     */
    @FormUrlEncoded
    @POST("AddPackage")
    Call<PakagePojo> addpakage(@Field("Tokenid") String Tokenid, @Field("PackageName") String packageName, @Field("PackageType") String packageType, @Field("IP") String ip);

    /**
     * Only the token is sent, and the PackageList reply goes to PackageListPojo.
     */
    @FormUrlEncoded
    @POST("PackageList")
    Call<PackageListPojo> pakagelist(@Field("Tokenid") String Tokenid);

    /**
     * Sends the title under Feedbacktitle and the body text under Message.
     */
    @FormUrlEncoded
    @POST("FeedBackDetail")
    Call<FeedbackAddPojo> addfeedbackdata(@Field("Tokenid") String Tokenid, @Field("Feedbacktitle") String feedbacktitle, @Field("Message") String message);

    /**
     * The path is sent exactly as written, in upper case.
     */
    @FormUrlEncoded
    @POST("MEMBERLIST")
    Call<UserListPojo> userlistdata(@Field("Tokenid") String Tokenid);

//****Search Api********Search Api*******Search Api********Search Api*******Search Api********Search Api*******Search Api********Search Api*******Search Api****

    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> remitter_callback(@Field("Tokenid") String Tokenid, @Field("Mobileno") String Mobileno);

    /**
     * On the wire this is identical to remitter_callback: Searchno with Tokenid and Mobileno.
     * beneficiarylist_call is a third copy. The parameter name searchNumber is never sent.
     */
    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> search_callback(@Field("Tokenid") String Tokenid, @Field("Mobileno") String searchNumber);

    /**
     * Needs no token: only Mobileno and Email are sent. The reply model PojoOtpRequest is the same
     * one register reads.
     */
    @FormUrlEncoded
    @POST("OTPRequest")
    Call<PojoOtpRequest> otpRequest(@Field("Mobileno") String mobileno, @Field("Email") String email);
//***DebitApi*****DebitApi**DebitApi**DebitApi***DebitApi*****DebitApi**DebitApi*****DebitApi**DebitApi**DebitApi****DebitApi**DebitApi***

    @FormUrlEncoded
    @POST("DebitList")
    Call<DebitListPojo> debitlistdata(@Field("Tokenid") String Tokenid);

    /**
     * agentId goes out as Agent_id, and the amount as text. creditreportrequest sends the same
     * three keys to newWalletTopup.
     */
    @FormUrlEncoded
    @POST("newWalletTopupdebit")
    Call<DebitPojo> debitrequest(@Field("Tokenid") String Tokenid, @Field("Agent_id") String agentId, @Field("Amount") String amount);

    /**
     * Token-only list call whose reply lands in PojoCreditList.
     */
    @FormUrlEncoded
    @POST("CreditList")
    Call<PojoCreditList> credit_list_callback(@Field("Tokenid") String Tokenid);


    /**
     * Same field set as debitrequest; only the path and the reply model differ. Swapping the two
     * methods would send the amount to the other endpoint.
     */
    @FormUrlEncoded
    @POST("newWalletTopup")
    Call<CreditrechargPojo> creditreportrequest(@Field("Tokenid") String Tokenid, @Field("Agent_id") String agentId, @Field("Amount") String amount);

//***Pasbook Api*****Pasbook Api**Pasbook Api**Pasbook Api***Pasbook Api*****Pasbook Api**Pasbook Api*****Pasbook Api**Pasbook Api**Pasbook Api****Pasbook Api**Pasbook Api***

    @FormUrlEncoded
    @POST("TransactionReport")
    Call<TransectionPojo> transectiondata(@Field("Tokenid") String Tokenid, @Field("PageNumber") int PageNumber, @Field("PageSize") int PageSize);

//***Recharge Api*****Recharge Api**Recharge Api**Recharge Api***Recharge Api*****Recharge Api**Recharge Api*****Recharge Api**Recharge Api**Recharge Api****Recharge Api**Recharge Api***


    @FormUrlEncoded
    @POST("BillInfo")
    Call<BillInfoPojo> biilinfodata(@Field("Tokenid") String Tokenid, @Field("Opcode") String Opcode);

    /**
     * The mode string is forwarded unchanged. opretorsdetailes posts the identical request.
     */
    @FormUrlEncoded
    @POST("Operator")
    Call<OpretorsPojo> opretorsdetaile(@Field("Tokenid") String Tokenid, @Field("mode") String mode);

    /**
     * Same Operator path and fields as opretorsdetaile, but the same response is read into
     * PojoPostpaidSpinner instead.
     */
    @FormUrlEncoded
    @POST("Operator")
    Call<PojoPostpaidSpinner> opretorsdetailes(@Field("Tokenid") String Tokenid, @Field("mode") String mode);

    /**
     * Several keys differ from the parameter names: Amount goes as RCAmount, MobileNumber as
     * Rechargenumber, Circle as Crcle and SecondaryAmount as RCSecondAmount. Amounts travel as
     * strings the caller formats; for example, passing "199" yields RCAmount=199 in the body.
     */
    @FormUrlEncoded
    @POST("RechargeCall")
    Call<RechargPojo> recharg(@Field("Tokenid") String Tokenid, @Field("Operatorcode") String operatorcode, @Field("RCAmount") String Amount, @Field("Rechargenumber") String MobileNumber, @Field("Crcle") String Circle, @Field("RCSecondAmount") String SecondaryAmount, @Field("Pin") String pin, @Field("IP") String IP);

    /**
     * Fourteen form fields go out in parameter order, from Tokenid through Op3. The reply shares
     * BillInfoPojo with biilinfodata.
     */
    @FormUrlEncoded
    @POST("BillPay")
    Call<BillInfoPojo> billsubmitdata(@Field("Tokenid") String Tokenid, @Field("Opcode") String Opcode, @Field("Accountno") String Accountno, @Field("Customerno") String Customerno,
                                      @Field("Amt") String Amt, @Field("Pin") String Pin, @Field("IP") String IP,
                                      @Field("chanl") String chanl, @Field("mode") String mode, @Field("refid") String refid, @Field("ourtxnid1") String ourtxnid1,
                                      @Field("CustomerName") String CustomerName, @Field("Op2") String Op2, @Field("Op3") String Op3);

    /**
     * Sends the same account identifiers, Op2 and Op3 as billsubmitdata, but with no amount, pin
     * or IP.
     */
    @FormUrlEncoded
    @POST("BillFetchinfo")
    Call<BillFactchPojo> billfatchdata(@Field("Tokenid") String Tokenid, @Field("Opcode") String Opcode, @Field("Accountno") String Accountno, @Field("Customerno") String Customerno,
                                       @Field("Op2") String Op2, @Field("Op3") String Op3);


    /**
     * As a GET, apimember_id, api_password and Mobileno are URL-encoded into the query string in
     * parameter order. For values a, b and c the URL ends in
     * OperatorFetch?apimember_id=a&api_password=b&Mobileno=c.
     */
    @GET("OperatorFetch")
    Call<OpretorFatchPojo> geopretors(@Query("apimember_id") String apimember_id,
                                      @Query("api_password") String api_password,
                                      @Query("Mobileno") String Mobileno);


    /**
     * The query key mobile_no here is in snake case, unlike Mobileno in geopretors; the server
     * sees whichever spelling the annotation holds.
     */
    @GET("DTHINFOCheck")
    Call<InfoDthPojo> infodata(@Query("apimember_id") String apimember_id,
                               @Query("api_password") String api_password,
                               @Query("Opcode") String Opcode,
                               @Query("mobile_no") String mobileno);


    /**
     * Sends lowercase mobileno and opcode keys, and no token.
     */
    @FormUrlEncoded
    @POST("RofferCheck")
    Call<PojoRoffer> getOffer(@Field("mobileno") String mobile, @Field("opcode") String opcode);


    /**
     * The single int is written as its decimal text, so statelist(1) posts i=1.
     */
    @FormUrlEncoded
    @POST("PlanCircleCode")
    Call<PojoStateList> statelist(@Field("i") int i);

    /**
     * Paged form: PageNumber 2 with PageSize 20 is sent as PageNumber=2&PageSize=20 after the
     * token. The three methods below post other field sets to the same path.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> rechargreportdata(@Field("Tokenid") String Tokenid, @Field("PageNumber") int PageNumber, @Field("PageSize") int PageSize);


    /**
     * Filters by status and a Formdate to todate range. No paging keys are sent, and the date
     * format is left to the caller.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> successrechargreport(@Field("Tokenid") String Tokenid, @Field("status") String status, @Field("Formdate") String Formdate, @Field("todate") String todate);


    /**
     * Sends a mobile number plus the same Formdate and todate keys as successrechargreport, again
     * without paging.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> search_recharge_date_callback(@Field("Tokenid") String Tokenid, @Field("Mobileno") String Mobileno,
                                                           @Field("Formdate") String Formdate, @Field("todate") String todate);

    /**
     * The mobile key here is MobileNo with a capital N, while search_recharge_date_callback sends
     * Mobileno; the two form keys differ in case.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> search_recharge_callback(@Field("Tokenid") String Tokenid, @Field("MobileNo") String MobileNo,
                                                           @Field("PageNumber") int PageNumber, @Field("PageSize") int PageSize);




    /**
     * Only UserName is sent besides the token.
     */
    @FormUrlEncoded
    @POST("UpdateUserprofile")
    Call<UpdateUserProfilePojo> updateuserprofile(@Field("Tokenid") String Tokenid, @Field("UserName") String UserName);


    /**
     * oldpin is lowercase and Newpin is capitalised. changepassworddata reads the same
     * ChangepasswordPojo reply.
     */
    @FormUrlEncoded
    @POST("ChangePin")
    Call<ChangepasswordPojo> changepin(@Field("Tokenid") String Tokenid, @Field("oldpin") String oldpin, @Field("Newpin") String newpin);


    /**
     * Sends the new password alone under Newpass, with no field for the old one.
     */
    @FormUrlEncoded
    @POST("Changepassword")
    Call<ChangepasswordPojo> changepassworddata(@Field("Tokenid") String Tokenid, @Field("Newpass") String Newpass);


    /**
     * token is sent as Tokenid and aapTxnId as Txnid. The remark is form-encoded, so characters
     * such as & or = cannot split the body.
     */
    @FormUrlEncoded
    @POST("BookComplain")
    Call<BookComplentPojo> complaint_callback(@Field("Tokenid") String token, @Field("Txnid") String aapTxnId,
                                              @Field("Remark") String remark);


    /**
     * Paged like rechargreportdata, with int PageNumber and PageSize written as decimal text.
     */
    @FormUrlEncoded
    @POST("ComplainList")
    Call<ComplentlistPojo> complentlistdata(@Field("Tokenid") String Tokenid, @Field("PageNumber") int PageNumber, @Field("PageSize") int PageSize);

    //DashBordPojo
    @FormUrlEncoded
    @POST("DashboardHome")
    Call<DashBordPojo> dashbourdhome(@Field("Tokenid") String Tokenid);

    /**
     * Token-only call whose reply goes to UserpaymentrequestPojo.
     */
    @FormUrlEncoded
    @POST("WalletRequestTOme")
    Call<UserpaymentrequestPojo> userpaymentrequset(@Field("Tokenid") String Tokenid);

    /**
     * WalletReqID names the request, and Status carries the new state as a string; the interface
     * restricts neither value.
     */
    @FormUrlEncoded
    @POST("WalletRequestUpdate")
    Call<WalletRequestUpdatePojo> walletrequsetupdate(@Field("Tokenid") String Tokenid, @Field("WalletReqID") String WalletReqID, @Field("Status") String Status);


    /**
     * Token-only profile read into UserProfilePojo.
     */
    @FormUrlEncoded
    @POST("Userprofile")
    Call<UserProfilePojo> userprofiledata(@Field("Tokenid") String Tokenid);

    /**
     * Takes first and last name as separate keys, with Pincode between them in parameter order.
     * The final on pincode has no effect on the request.
     */
    @FormUrlEncoded
    @POST("Registercustomer")
    Call<Pojo_Register> register_callback(@Field("Tokenid") String Tokenid, @Field("Mobileno") String mobile, @Field("FName") String fName, @Field("Pincode") final String pincode, @Field("LName") String lName);


    /**
     * Sends twelve string fields, Amount and Reinitiate included. Its reply model,
     * NewMoneyTransferPojo, is shared with moneyTransfer2 and moneytransfer.
     */
    @FormUrlEncoded
    @POST("Moneytrasfer")
    Call<NewMoneyTransferPojo> moneyTransfer(@Field("Tokenid") String Tokenid, @Field("Mobileno") String Mobileno, @Field("Beneficiarycode") String Beneficiarycode,
                                            @Field("Beneficiaryname") String Beneficiaryname, @Field("Beneficiarymobile") String Beneficiarymobile, @Field("Account_no") String Account_no, @Field("IFSC") String IFSC,
                                            @Field("Amount") String Amount, @Field("Transfertype") String Transfertype, @Field("Reinitiate") String Reinitiate, @Field("Opcode") String Opcode, @Field("Bankname") String Bankname);

    /**
     * Carries Remitterid, RequestNo and Beneficiaryid alongside the code. The uppercase OTP key
     * matches the one register sends.
     */
    @FormUrlEncoded
    @POST("Varifyotp")
    Call<PojoRemitterValidate> otpvalidate(@Field("Tokenid") String Tokenid, @Field("Mobileno") String Mobileno, @Field("Remitterid") String Remitterid,
                                           @Field("RequestNo") String RequestNo, @Field("Beneficiaryid") final String Beneficiaryid, @Field("OTP") String OTP);

    /**
     * The date range keys here are Startdate and Enddate, not the Formdate and todate of the
     * recharge reports, followed by int paging.
     */
    @FormUrlEncoded
    @POST("DMTReport")
    Call<PojoMoneyTransHis> money_transaction_history_callback(@Field("Tokenid") String Tokenid, @Field("Startdate") String Startdate, @Field("Enddate") String Enddate, @Field("PageNumber") int PageNumber, @Field("PageSize") int PageSize);


    /**
     * Third method on Searchno, with the same two keys as remitter_callback and search_callback.
     */
    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> beneficiarylist_call(@Field("Tokenid") String Tokenid, @Field("Mobileno") String Mobileno);


    /**
     * The beneficiary key is spelled BenificaryId, and remitter_id is in snake case.
     */
    @FormUrlEncoded
    @POST("DeleteBeneficary")
    Call<DeletBenficiaryPojo> delete_verify_Otp(@Field("Tokenid") String Tokenid, @Field("BenificaryId") String BenificaryId, @Field("remitter_id") String remitter_id);

    /**
     * Sends name, account, IFSC and remitter_id. Pojo_AddBeneficiary is also the reply model of
     * reSendverify_Otp.
     */
    @FormUrlEncoded
    @POST("AddnewBenficiary")
    Call<Pojo_AddBeneficiary> add_Beneficiary(@Field("Tokenid") String Tokenid, @Field("Mobileno") String Mobileno,
                                              @Field("Beneficiaryname") String Beneficiaryname,
                                              @Field("Account_no") String Account_no,
                                              @Field("remitter_id") String remitter_id, @Field("IFSC") String IFSC);

    /**
     * Its keys are Beneficiaryid and Remitterid, not the remitter_id spelling that add_Beneficiary
     * uses.
     */
    @FormUrlEncoded
    @POST("ResendVarifyotp")
    Call<Pojo_AddBeneficiary> reSendverify_Otp(@Field("Tokenid") String Tokenid, @Field("Beneficiaryid") String Beneficiaryid,
                                               @Field("Remitterid") String Remitterid);

    /**
     * Token-only call; BankList2 posts the identical request.
     */
    @FormUrlEncoded
    @POST("DMRBankList")
    Call<Pojo_Beneficiary_Bank_List> beneficary_bank_list(@Field("Tokenid") String Tokenid);

    /**
     * Same DMRBankList path and reply model as beneficary_bank_list.
     */
    @FormUrlEncoded
    @POST("DMRBankList")
    Call<Pojo_Beneficiary_Bank_List> BankList2(@Field("Tokenid") String Tokenid);

    /**
     * Sends ten fields, including both BankID and BankName. Shares the AccountVerfy path with
     * verifytransfer, which sends a smaller set; both read MoneyTransfer_VerifyPojo.
     */
    @FormUrlEncoded
    @POST("AccountVerfy")
    Call<MoneyTransfer_VerifyPojo> VerfyBene2(@Field("Tokenid") String Tokenid, @Field("BankName") String BankName, @Field("BeneMobileNo") String BeneMobileNo, @Field("CustomerNo") String CustomerNo,
                                           @Field("BeneficaryName") String BeneficaryName
            , @Field("Operatorcode") String Operatorcode, @Field("AccountNo") String AccountNo, @Field("IFSCCode") String IFSCCode, @Field("Pin") String Pin, @Field("BankID") String BankID);


    /**
     * Sends twelve fields, including an upper-case MODE key. moneytransfer posts to the same
     * MoneyCall path with eleven fields: it adds Remark, IP and Verfy and leaves out BeneMobileNo,
     * MODE, BankID and BankName.
     */
    @FormUrlEncoded
    @POST("MoneyCall")
    Call<NewMoneyTransferPojo> moneyTransfer2(@Field("Tokenid") String Tokenid, @Field("CustomerNo") String CustomerNo,
                                             @Field("BeneficaryName") String BeneficaryName,
                                             @Field("BeneMobileNo") String BeneMobileNo,
                                             @Field("AccountNo") String AccountNo,
                                             @Field("IFSCCode") String IFSCCode,
                                             @Field("RCAmount") String RCAmount,
                                             @Field("MODE") String MODE,
                                             @Field("Operatorcode") String Operatorcode,
                                             @Field("BankID") String BankID,
                                             @Field("BankName") String BankName,
                                             @Field("Pin") String Pin);

    //New_MoneyTransfer
    @FormUrlEncoded
    @POST("MoneyCall")
    Call<NewMoneyTransferPojo> moneytransfer(@Field("Tokenid") String Tokenid, @Field("Operatorcode") String opcode, @Field("RCAmount") String rcamount, @Field("AccountNo") String aacountno, @Field("BeneficaryName") String benename, @Field("IFSCCode") String ifsc, @Field("Remark") String remark, @Field("IP") String ip, @Field("Pin") String pin, @Field("CustomerNo") String customerno, @Field("Verfy") String verify);


    //New_MoneyTransfer
    @FormUrlEncoded
    @POST("AccountVerfy")
    Call<MoneyTransfer_VerifyPojo> verifytransfer(@Field("Tokenid") String Tokenid, @Field("Operatorcode") String opcode, @Field("AccountNo") String aacountno, @Field("IFSCCode") String ifsc, @Field("IP") String ip, @Field("Pin") String pin, @Field("CustomerNo") String customerno);

    /**
     * Posts Name and a lowercase otp key with no token. Name is the same key loginrequest uses for
     * the mobile number.
     */
    @FormUrlEncoded
    @POST("OTPVerfy")
    Call<OtpVerify> otpverify(@Field("Name") String name, @Field("otp") String otp);

    /**
     * Token-only call whose reply is read into PinCheckPojo.
     */
    @FormUrlEncoded
    @POST("PinCheck")
    Call<PinCheckPojo> pinchek(@Field("Tokenid") String Tokenid);

    /**
     * The single value is appended as the apimember_id query parameter of CircleList.
     */
    @GET("CircleList")
    Call<CircleListPojo> circlelist(@Query("apimember_id") String apimember_id);

    /**
     * The circle key is spelled cricle and sent as written, and operatorcode is lowercase.
     */
    @GET("Operatorplan")
    Call<PojoBrowser> browserplan(@Query("apimember_id") String apimember_id,
                                  @Query("api_password") String api_password,
                                  @Query("cricle") String cricle,
                                  @Query("operatorcode") String operatorcode);


    /**
     * Needs only Mobileno, with no token.
     */
    @FormUrlEncoded
    @POST("ForgotPass")
    Call<ForgotPasswordPojo> forgetpasswordvalue(@Field("Mobileno") String Mobileno);

    /**
     * The key is TokenId with a capital I, so this form field differs in case from the Tokenid
     * sent elsewhere. The call shares ForgotPasswordPojo with forgetpasswordvalue.
     */
    @FormUrlEncoded
    @POST("ResetPin")
    Call<ForgotPasswordPojo> ResetPin(@Field("TokenId") String TokenId);



}
