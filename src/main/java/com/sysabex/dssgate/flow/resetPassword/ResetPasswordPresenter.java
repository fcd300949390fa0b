/*
 * Declares the two requests the reset-password screen sends. cancelRequests, which the fragment
 * calls in onDestroy, comes from AuthFlowBase.
 */
package com.sysabex.dssgate.flow.resetPassword;

import com.sysabex.dssgate.client.dto.request.McVerifyResultRequestDto;
import com.sysabex.dssgate.client.dto.request.PasswordResetStartRequestDto;

import base.AuthFlowBase;

public interface ResetPasswordPresenter extends AuthFlowBase {
  void sendPasswordResetStart(PasswordResetStartRequestDto resetStartRequestDto);
  void sendMcVerifyResult(McVerifyResultRequestDto mcVerifyRequestDto);
}
