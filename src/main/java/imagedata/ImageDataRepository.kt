package imagedata

/** The highlighted AI pictures setting (gnc.ai.highlighted.pictures) as read from the string tables. */
class ImageDataRepository
