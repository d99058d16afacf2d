function [area, region] = ExtractFeature(image)
  % The hemorrhage in a brain CT image (a file name or a matrix): the pixels whose gray level g in
  % [0,1] has 0.6 <= g < 0.9 (blood: brighter than brain tissue, darker than bone).
  narginchk(1, 1);
  if ischar(image)
    image = imread(image);
  end
  image = im2double(image);
  if size(image, 3) == 3
    image = mean(image, 3);
  end
  region = image >= 0.6 & image < 0.9;
  area = nnz(region);
  if nargout == 0
    printf('Hemorrhage area: %d pixels\n', area);
  end
end
