/*
 * Reply data of creating an invoice or a feedback. The app only checks the status of the
 * reply, so no field of it is read here.
 */
package com.velnerel.autoparts.api.entity;

public class CreateInvoicesResultData {
}
