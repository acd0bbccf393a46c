/*
 * Kotlin DSL entry points for the Epoxy models generated from the @ModelView classes in this
 * package, with one function per view type and every function built the same way. Inside an Epoxy
 * build block, a call creates a fresh generated model, runs the caller's builder lambda on it so
 * props such as the id and data get set, and then hands it to the collector with add. Order
 * matters, because props set after add are not part of the model as added.
 */
package com.galrotro.android.dayofevent.generic.content.view

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda runs with the builder interface as its receiver, so only the setters declared there
 * are visible to it. apply returns the model itself, and that is what add receives.
 */
fun ModelCollector.genericContentAuxiliaryButtonView(
        modelInitializer: GenericContentAuxiliaryButtonViewModelBuilder.() -> Unit
)
 {
     // Each call adds exactly one model, in call order, so the order of calls in the build block
     // is the order of rows on screen.
     add(
         GenericContentAuxiliaryButtonViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentBulletedItemView(
        modelInitializer: GenericContentBulletedItemViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentBulletedItemViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentButtonView(
        modelInitializer: GenericContentButtonViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentButtonViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentHeadlineView(
        modelInitializer: GenericContentHeadlineViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentHeadlineViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentImageView(
        modelInitializer: GenericContentImageViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentImageViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentKeylineView(
        modelInitializer: GenericContentKeylineViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentKeylineViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentLabelValueView(
        modelInitializer: GenericContentLabelValueViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentLabelValueViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentLabelView(
        modelInitializer: GenericContentLabelViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentLabelViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentLineItemNormalView(
        modelInitializer: GenericContentLineItemNormalViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentLineItemNormalViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentLineItemTotalView(
        modelInitializer: GenericContentLineItemTotalViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentLineItemTotalViewModel_().apply {
             modelInitializer()
         }
     )
}


/**
 * Same pattern as above; only the generated model type differs.
 */
fun ModelCollector.genericContentParagraphView(
        modelInitializer: GenericContentParagraphViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentParagraphViewModel_().apply {
             modelInitializer()
         }
     )
}


fun ModelCollector.genericContentRowButtonView(
        modelInitializer: GenericContentRowButtonViewModelBuilder.() -> Unit
)
 {
     add(
         GenericContentRowButtonViewModel_().apply {
             modelInitializer()
         }
     )
}
