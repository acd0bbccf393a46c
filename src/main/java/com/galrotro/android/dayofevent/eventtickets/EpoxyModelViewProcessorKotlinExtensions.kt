/*
 * Shorthand builders for an Epoxy ModelCollector. Each function creates one generated model
 * instance for its cell type, runs the caller's builder lambda on that model to set its
 * properties, and adds the model to the collector.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.selectMultiCell(
    modelInitializer: SelectMultiCellModelBuilder.() -> Unit
) = add(SelectMultiCellModel_().apply(modelInitializer))

fun ModelCollector.selectTicketCell(
    modelInitializer: SelectTicketCellModelBuilder.() -> Unit
) = add(SelectTicketCellModel_().apply(modelInitializer))

fun ModelCollector.selectTicketGroupCell(
    modelInitializer: SelectTicketGroupCellModelBuilder.() -> Unit
) = add(SelectTicketGroupCellModel_().apply(modelInitializer))

fun ModelCollector.selectTicketMultiCell(
    modelInitializer: SelectTicketMultiCellModelBuilder.() -> Unit
) = add(SelectTicketMultiCellModel_().apply(modelInitializer))

fun ModelCollector.viewPdfCell(
    modelInitializer: ViewPdfCellModelBuilder.() -> Unit
) = add(ViewPdfCellModel_().apply(modelInitializer))
