// The names SuspendBlockLambda (app/worker) imports the image collector by.
package image

typealias ImageFlowCollector = views.ImageViewCollector
