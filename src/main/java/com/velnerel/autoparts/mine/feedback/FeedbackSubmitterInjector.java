/*
 * Assigns the given ApiClient to a submitter's package-visible apiService field.
 */
package com.velnerel.autoparts.mine.feedback;

import com.velnerel.autoparts.api.ApiClient;

public final class FeedbackSubmitterInjector {
  public static void injectApiService(FeedbackSubmitter target,
      ApiClient apiService) {
    target.apiService = apiService;
  }
}
